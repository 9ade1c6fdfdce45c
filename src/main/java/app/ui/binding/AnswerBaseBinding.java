/*
 * Holds the views and the FaqQuestion variable for the FAQ answer layout's binding. The subclass
 * fills mAnswer and copies its title and answer into titleText and bodyText.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.answer.FaqQuestion;

public abstract class AnswerBaseBinding extends ViewDataBinding  {
    public static final int NONE;
    static {
        NONE = 0;
    }

    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Set by the subclass's setVariable and read in its executeBindings. It may be null.
     */
    public FaqQuestion mAnswer;
    @NonNull
    public final AppCompatImageView hideAnswerIcon;
    @NonNull
    public final AppCompatImageView showAnswerIcon;

    /**
     * The answerLabel and questionLabel arguments are stored as bodyText and titleText. The
     * guideline argument is not kept.
     */
    public AnswerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView answerLabel
        , AppCompatImageView hideAnswerIcon
        , AppCompatTextView questionLabel
        , AppCompatImageView showAnswerIcon
        , Guideline vertical_guide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = answerLabel;
        this.titleText = questionLabel;
        this.hideAnswerIcon = hideAnswerIcon;
        this.showAnswerIcon = showAnswerIcon;
    }
}
