package com.taldavo.sdk.internal.visit.viewmodel;

import android.os.Bundle;

import g0.o.b0;

/**
 * Adds nothing; all behaviour comes from the inherited value holder.
 */
public class BundleViewModel extends b0<Bundle> {

    public BundleViewModel() {}

}
