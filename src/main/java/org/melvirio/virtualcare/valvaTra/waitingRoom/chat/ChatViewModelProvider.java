/*
 * A Function0 that supplies ChatFragment's ChatViewModel through LazyKt.lazy. invoke calls
 * AppExtensionsKt.getViewModel with the stored lifecycle owner and the ChatViewModel class. The
 * qualifier and parameters passed to the constructor are not kept, so null goes through for both.
 * The fragment first reads it in onViewCreated, once the owner can provide view models.
 */
package org.melvirio.virtualcare.valvaTra.waitingRoom.chat;

import app.valvaTra.AppExtensionsKt;
import app.chat.ui.ChatViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ChatViewModelProvider extends Lambda<ChatViewModel> implements Function0<ChatViewModel> {
    public final LifecycleOwner owner;

    public ChatViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ChatViewModel invoke() {
        return (ChatViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(ChatViewModel.class), (Qualifier) null, (Function0) null);
    }
}
