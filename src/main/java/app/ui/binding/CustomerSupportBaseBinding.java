/*
 * Holds three of the customer support layout's views, the call label, the email label and the
 * questions list, so callers can reach them directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CustomerSupportBaseBinding extends ViewDataBinding  {

    public static final int NONE;
    static {
        NONE = 0;
    }

    @NonNull
    public final AppCompatTextView callLabel;
    @NonNull
    public final AppCompatTextView emailLabel;
    @NonNull
    public final RecyclerView questionsList;

    /**
     * Six views come in, but the title label, divider and FAQ label are not kept.
     * questionsRecyclerView is stored as questionsList.
     */
    public CustomerSupportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView callLabel
        , AppCompatTextView customerSupportLabel
        , View divider
        , AppCompatTextView emailLabel
        , AppCompatTextView faqLabel
        , RecyclerView questionsRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callLabel = callLabel;
        this.emailLabel = emailLabel;
        this.questionsList = questionsRecyclerView;
    }
}
