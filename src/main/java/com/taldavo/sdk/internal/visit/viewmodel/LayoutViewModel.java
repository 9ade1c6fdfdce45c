/*
 * Options view model over LevelOptions: currentValue supplies a fresh default when nothing is
 * held, and setVariant publishes the result of withValue on it.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.model.LevelOptions;

public class LayoutViewModel extends OptionsViewModel<LevelOptions> {
    @Override
    public LevelOptions currentValue() {
        LevelOptions current = getValue();
        if (current != null) {
            return current;
        } else {
            return new LevelOptions();
        }
    }

    public void setVariant(int val) {
        setValue(currentValue().withValue(val));
    }
}
