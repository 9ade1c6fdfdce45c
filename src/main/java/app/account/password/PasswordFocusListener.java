package app.account.password;

import android.view.View;

import app.ui.binding.FormEditBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Controls the visibility of the password error container when focusing on the actual password
 * text field
 */
public final class PasswordFocusListener implements View.OnFocusChangeListener {

    public final FormEditBinding binding;

    public PasswordFocusListener(FormEditBinding binding) {
        this.binding = binding;
    }

    /**
     * The container is visible only while the field has focus. On blur it becomes GONE, so it also
     * gives up its layout space.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        View passwordErrorContainer = this.binding.emailContainer;
        Intrinsics.checkNotNullExpressionValue(passwordErrorContainer, "passwordErrorContainer");
        passwordErrorContainer.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
