/*
 * Base for observable option holders; each shared method starts from the subclass's currentValue,
 * applies chained with* calls and publishes the result, so subclasses only supply a non-null
 * starting value.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import com.taldavo.sdk.internal.console.model.ChainableOptions;

import androidx.lifecycle.MutableLiveData;

public abstract class OptionsViewModel<D extends ChainableOptions<D>> extends MutableLiveData<D> {
    public abstract D currentValue();

    public void setPrimary(boolean active) {
        setValue(currentValue().withActive(active));
    }

    /**
     * Uses postValue, so it may be called from a background thread; the update lands later on the
     * main thread, and a second post before then replaces this one.
     */
    public void postPrimaryAndSecondary(boolean pActive, boolean sEnabled) {
        postValue(currentValue().withActive(pActive).withSelected(sEnabled));
    }

    public void setSecondary(boolean sEnabled) {
        setValue(currentValue().withEnabled(sEnabled));
    }

    public void setSecondaryAndFlag(boolean sEnabled, boolean fEnabled) {
        setValue(currentValue().withActive(sEnabled).withSelected(fEnabled));
    }

    public boolean isSecondaryActive() {
        return currentValue().getActive();
    }
}
