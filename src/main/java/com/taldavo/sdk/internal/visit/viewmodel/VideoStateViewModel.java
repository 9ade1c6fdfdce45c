/*
 * Options view model over DefaultOptions; it only supplies a fresh default when nothing is held,
 * and all setters come from OptionsViewModel.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.model.DefaultOptions;

public class VideoStateViewModel extends OptionsViewModel<DefaultOptions> {
    @Override
    public DefaultOptions currentValue() {
        DefaultOptions current = getValue();
        if (current != null) {
            return current;
        } else {
            return new DefaultOptions();
        }
    }
}
