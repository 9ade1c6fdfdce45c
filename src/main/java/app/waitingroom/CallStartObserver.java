/*
 * Reacts to a posted Intent by stopping the fragment's waiting-room service and launching the call
 * screen for a result. The fragment's serviceIntent must be set first; if it is still null, the
 * observer throws an uninitialized-property exception and launches nothing.
 */
package app.waitingroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

import app.valvaTra.AppExtensionsKt;

public final class CallStartObserver<T> implements Observer<T> {
    public final WaitingRoomFragment fragment;

    @Override
    public final void onChanged(T t) {
        // The observed value is cast straight to Intent, so this observer only fits LiveData that
        // carries Intents.
        Intent intent = (Intent) t;
        Activity requireActivity = this.fragment.requireActivity();
        Intent serviceIntent = this.fragment.serviceIntent;
        if (serviceIntent != null) {
            requireActivity.stopService(serviceIntent);
            AppExtensionsKt.showLoadingDialog(this.fragment, true);
            AppExtensionsKt.getAnalyticsManager(this.fragment).logEvent("provider_joined_call", new Bundle());
            // The outcome of this launch comes back to the fragment under request code 420.
            this.fragment.startActivityForResult(intent, 420);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("waitingRoomServiceIntent");
        throw null;
    }

    public CallStartObserver(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }
}
