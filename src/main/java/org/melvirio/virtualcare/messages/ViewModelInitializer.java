/*
 * Supplies the initializer for InboxFragment's lazy view model. Kotlin's lazy runs invoke once,
 * and invoke asks AppExtensionsKt.getViewModel for the MessagesViewModel bound to the stored
 * owner.
 */
package org.melvirio.virtualcare.messages;

import androidx.lifecycle.LifecycleOwner;

import app.valvaTra.AppExtensionsKt;
import app.inbox.MessagesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

// Resolves the messages view model for the given owner
public final class ViewModelInitializer extends Lambda<MessagesViewModel> implements Function0<MessagesViewModel> {
    public final LifecycleOwner owner;

    @Override
    public MessagesViewModel invoke() {
        return (MessagesViewModel) AppExtensionsKt.getViewModel(owner,
                Reflection.getOrCreateKotlinClass(MessagesViewModel.class), null, null);
    }

    /**
     * The qualifier and parameters are accepted but not stored; invoke always passes null for
     * both.
     */
    public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
    }
}
