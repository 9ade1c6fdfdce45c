/*
 * A Function0 that returns the fragment's argument Bundle, throwing IllegalStateException naming
 * the fragment when none is set; NavArgsLazy uses it to build
 * ShowSampleInsuranceCardBottomSheetArgs.
 */
package org.melvirio.virtualcare.insurance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments to the navigation arguments delegate
public final class ShowSampleInsuranceCardArgumentsProducer extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }

    public ShowSampleInsuranceCardArgumentsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
