/*
 * A text input field that mirrors its focus and error state onto the box background of the
 * TextInputLayout that contains it. Each call looks that layout up again by walking the parents,
 * and becomes a no-op when there is none. Focus gives a tapped-green box and blur a grey one.
 * setErrorText shows the message on a red box, and resetErrorState removes the message and picks
 * green or grey from the current focus.
 */
package org.melvirio.virtualcare.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class VirtualCareEditText extends TextInputEditText {
    /**
     * Searches ancestors, not only the direct parent, because the field may sit inside
     * intermediate frames of the layout. The loop ends with null once the chain reaches a parent
     * that is null or not a View.
     */
    private final TextInputLayout getTextInputLayout() {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            if (!(parent instanceof TextInputLayout)) {
                parent = parent.getParent();
            } else {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    public VirtualCareEditText(Context context, AttributeSet attrs) {
        // Passes editTextStyle as the default style attribute, so the themed edit-text look
        // applies when no style is given in XML.
        super(context, attrs, R.attr.editTextStyle);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        TextInputLayout textLayoutContainer = getTextInputLayout();
        if (textLayoutContainer != null) {
            // An error's red box is overwritten here on any focus change, although the error
            // message stays enabled.
            textLayoutContainer.setBoxBackgroundColor(gainFocus ? ContextCompat.getColor(getContext(), R.color.ascensionGreenTapped) : ContextCompat.getColor(getContext(), R.color.backgroundGrey));
        }
    }

    public final void resetErrorState() {
        TextInputLayout textLayoutContainer = getTextInputLayout();
        if (textLayoutContainer != null) {
            textLayoutContainer.setErrorEnabled(false);
            textLayoutContainer.setError(null);
            // Without this focus check, resetting an error on the focused field would leave it
            // grey until the next focus change.
            if (hasFocus()) {
                textLayoutContainer.setBoxBackgroundColor(ContextCompat.getColor(getContext(), R.color.ascensionGreenTapped));
            } else {
                textLayoutContainer.setBoxBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundGrey));
            }
        }
    }

    /**
     * The message must be non-null: the intrinsic check throws before any styling is touched.
     */
    public final void setErrorText(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        TextInputLayout textLayoutContainer = getTextInputLayout();
        if (textLayoutContainer != null) {
            textLayoutContainer.setErrorEnabled(true);
            textLayoutContainer.setError(error);
            textLayoutContainer.setBoxBackgroundColor(ContextCompat.getColor(getContext(), R.color.textFieldErrorRed));
        }
    }
}
