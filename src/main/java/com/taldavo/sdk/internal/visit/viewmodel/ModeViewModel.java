/*
 * Options view model over CountOptions: currentValue supplies a fresh default when nothing is
 * held, and setMode publishes the result of withValue on it.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.model.CountOptions;

public class ModeViewModel extends OptionsViewModel<CountOptions> {
    @Override
    public CountOptions currentValue() {
        CountOptions current = getValue();
        if (current != null) {
            return current;
        } else {
            return new CountOptions();
        }
    }

    public void setMode(int val) {
        setValue(currentValue().withValue(val));
    }
}
