/*
 * Supplies a fragment's argument Bundle as a no-argument function, serving as the lazy source for
 * navigation arguments. It never returns null; when the fragment has no arguments it fails
 * instead.
 */
package org.melvirio.virtualcare.scheduling;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsLookup extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public ArgumentsLookup(Fragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // The message includes the fragment's toString, which identifies the fragment in the
        // error.
        throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
}
