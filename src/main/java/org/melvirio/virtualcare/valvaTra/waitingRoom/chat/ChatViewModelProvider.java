package org.melvirio.virtualcare.valvaTra.waitingRoom.chat;

import app.valvaTra.AppExtensionsKt;
import app.chat.ui.ChatViewModel;

import g0.o.r;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChatViewModelProvider extends Lambda implements a<ChatViewModel> {
    public final r owner;

    public ChatViewModelProvider(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ChatViewModel invoke() {
        // The qualifier and parameters given to the constructor are ignored. Resolution always
        // passes null for both.
        return (ChatViewModel) AppExtensionsKt.resolveViewModel(owner, Reflection.getOrCreateKotlinClass(ChatViewModel.class), (g.b.b.m.a) null, (a) null);
    }
}
