/*
 * Supplies the fragment's argument Bundle to the NavArgsLazy in TriageFragment, which calls invoke
 * when the navigation arguments are first read.
 */
package org.melvirio.virtualcare.valvaTra.triage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TriageFragment$FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        // Arguments must be set before navArgs is read; a null Bundle fails fast with an
        // IllegalStateException that names the fragment.
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public TriageFragment$FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
