/*
 * Runs logout by calling onCompleted on each handler in list order. The list is fixed at
 * construction, and an exception from one handler stops the ones after it.
 */
package org.melvirio.virtualcare.accountsettings.listeners;

import androidx.lifecycle.ViewModel;

import app.disclaimer.Callback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutViewModel extends ViewModel {
    public final List<Callback> logoutHandlers;

    public LogoutViewModel(List<? extends Callback> list) {
        Intrinsics.checkNotNullParameter(list, "logoutHandlers");
        // The wildcard list is cast to List<Callback> without copying, so later changes to the
        // caller's list show up here.
        this.logoutHandlers = (List<Callback>) list;
    }

    public final void logout() {
        for (Callback callback : this.logoutHandlers) {
            callback.onCompleted();
        }
    }
}
