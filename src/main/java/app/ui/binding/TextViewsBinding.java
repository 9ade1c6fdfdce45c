/*
 * Abstract binding that receives eight text views and keeps three of them, firstText, secondText
 * and thirdText, as public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewsBinding extends ViewDataBinding {
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    /**
     * Each field takes the argument of the same name, the third, sixth and eighth arguments in
     * order; the five others only fill positions.
     */
    public TextViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView fifthText
        , AppCompatTextView fourthText
        , AppCompatTextView firstText
        , AppCompatTextView sixthText
        , AppCompatTextView seventhText
        , AppCompatTextView secondText
        , AppCompatTextView eighthText
        , AppCompatTextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static final int sTextCount = 0;
}
