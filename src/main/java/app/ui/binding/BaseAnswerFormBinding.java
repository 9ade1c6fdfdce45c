/*
 * Abstract data binding base for an answer form. It keeps the answer edit text and the submit
 * button, plus an AccountInfoModel slot that a subclass fills through setAnswerModel().
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;

public abstract class BaseAnswerFormBinding extends ViewDataBinding {

    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final VirtualCareEditText answerEditText;
    public final AppCompatButton submitButton;
    /**
     * Holds the model given to setAnswerModel(). It stays null until a subclass implementation
     * assigns it.
     */
    public AccountInfoModel answerModel;

    public BaseAnswerFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton, TextInputLayout answerLayout, VirtualCareEditText answerEditText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.answerEditText = answerEditText;
    }

    public abstract void setAnswerModel(AccountInfoModel answerModel);
}
