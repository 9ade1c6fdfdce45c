/*
 * Gives NavArgsLazy the fragment's arguments Bundle when the navigation args are first read,
 * failing fast instead of parsing a missing Bundle.
 */
package org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PastVisitArgumentsLazy extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public PastVisitArgumentsLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Reached when the fragment was created without arguments; the message names the fragment
        // instance.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
