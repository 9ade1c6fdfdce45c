/*
 * Wraps a fragment as a no-argument function returning its arguments bundle, so NavArgsLazy reads
 * navigation arguments only on first use.
 */
package org.melvirio.virtualcare.messages.messagedetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's arguments bundle for its navigation args.
 */
public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder builder = new StringBuilder("Fragment ");
        builder.append(this.fragment);
        builder.append(" has null arguments");
        // A fragment opened without arguments fails here, so the first read of the lazy args
        // throws IllegalStateException instead of yielding null.
        throw new IllegalStateException(builder.toString());
    }

    public final Fragment fragment;
}
