package com.taldavo.sdk.internal.belrodex.player;

import androidx.annotation.NonNull;

/**
 * An error the conference player or view reports to its listener.
 */
public class ConferenceError {

    @NonNull
    private final String errorMessage;

    public ConferenceError(@NonNull final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ConferenceError{" + errorMessage + "}";
    }
}
