package org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's arguments Bundle; if none were set it throws IllegalStateException with
 * the fragment in the message.
 */
public final class PastVisitArgumentsLazy extends Lambda implements a<Bundle> {
    public final Fragment fragment;

    public PastVisitArgumentsLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(h0.d.a.a.a.o(h0.d.a.a.a.u("Fragment "), this.fragment, " has null arguments"));
    }
}
