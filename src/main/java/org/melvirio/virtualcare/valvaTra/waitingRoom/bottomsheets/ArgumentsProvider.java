/*
 * Supplies a fragment's arguments Bundle to NavArgsLazy in VisitEndedAbruptlyBottomSheet. invoke
 * reads getArguments when the args are first needed and throws IllegalStateException if the
 * fragment has no arguments. The message names the fragment through its toString.
 */
package org.melvirio.virtualcare.valvaTra.waitingRoom.bottomsheets;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
