/*
 * Observable VisibilityFlag; setDisplayFlag derives the next value with withEnabled from the
 * current one, or from a fresh default when none is held, so it never acts on null.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.model.VisibilityFlag;

import androidx.lifecycle.MutableLiveData;

public class DisplayFlagViewModel extends MutableLiveData<VisibilityFlag> {
    public VisibilityFlag currentValue() {
        VisibilityFlag current = getValue();
        if (current != null) {
            return current;
        } else {
            return new VisibilityFlag();
        }
    }

    public void setDisplayFlag(boolean flag) {
        setValue(currentValue().withEnabled(flag));
    }
}
