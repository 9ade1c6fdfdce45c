/*
 * Suspend lambda that takes the user from the waiting room to the welcome activity; both the error
 * observer and the leave button launch it. create makes a copy bound to a new continuation, and
 * invokeSuspend then does all the work in a single step with no suspension point.
 */
package app.guest.waitingroom;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.melvirio.virtualcare.guest.waitingroom.GuestWaitingRoomFragment;
import org.melvirio.virtualcare.welcome.WelcomeActivity;

@DebugMetadata(c="org.melvirio.virtualcare.guest.waitingroom.GuestWaitingRoomFragment$logout$1", f = "GuestWaitingRoomFragment.kt", l={}, m="invokeSuspend")
public final class LogoutCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GuestWaitingRoomFragment fragment;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Unit unit = Unit.INSTANCE;
        Fragment fg = fragment;
        completion.getContext();
        ResultKt.throwOnFailure(unit);
        fg.startActivity(new Intent(fg.requireActivity(), WelcomeActivity.class));
        return unit;
    }

    public LogoutCoroutine(GuestWaitingRoomFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each launch gets a fresh instance bound to the same fragment, so no state carries over
        // between runs.
        return (Continuation<Unit>) (Continuation) new LogoutCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result; otherwise the welcome
        // activity is started at once.
        ResultKt.throwOnFailure(obj);
        GuestWaitingRoomFragment fg = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        fg.startActivity(new Intent(fg.requireActivity(), WelcomeActivity.class));
        return Unit.INSTANCE;
    }
}
