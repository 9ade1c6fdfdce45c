/*
 * Acts as the factory for the fragment's lazy view model: when invoked it asks the app's
 * getViewModel extension for a MessageDetailViewModel bound to the stored lifecycle owner.
 */
package org.melvirio.virtualcare.messages.messagedetail;

import app.valvaTra.AppExtensionsKt;
import app.messages.detail.MessageDetailViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the fragment's view model.
 */
public final class ViewModelProvider extends Lambda<MessageDetailViewModel> implements Function0<MessageDetailViewModel> {
    public ViewModelProvider(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public MessageDetailViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        // The lazy in the fragment calls this on its first getValue; both null arguments are
        // passed through unchanged.
        return (MessageDetailViewModel) AppExtensionsKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(MessageDetailViewModel.class), null, null);
    }

    public final LifecycleOwner owner;
}
