/*
 * Observable VisitInfo whose single setter fills both strings and switches the enabled flag on,
 * starting from a fresh VisitInfo when none is held, then publishes the same object.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.visit.model.VisitInfo;

import androidx.lifecycle.MutableLiveData;

public class VisitInfoViewModel extends MutableLiveData<VisitInfo> {
    private VisitInfo currentValue() {
        VisitInfo current = getValue();
        if (current != null) {
            return current;
        } else {
            return new VisitInfo();
        }
    }

    public void setLabels(String title, String subTitle) {
        final VisitInfo current = currentValue();
        // Setting labels always enables the info; no method here turns it off again.
        current.setEnabled(true);
        current.setLabel(title);
        current.setHint(subTitle);
        setValue(current);
    }
}
