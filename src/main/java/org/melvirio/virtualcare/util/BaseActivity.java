package org.melvirio.virtualcare.util;

import android.os.Bundle;

import app.ui.binding.PlainLayoutBinding;

import g0.b.c.i;
import g0.k.f;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public abstract class BaseActivity extends i {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that base_frame is applied to an activity whose own setup
        // has already finished.
        PlainLayoutBinding frameLayout = f.e(this, R.layout.base_frame);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "it");
    }
}
