/*
 * Sets a data-bound base_frame layout as the content view of every activity that extends it,
 * during onCreate and right after the superclass call.
 */
package org.melvirio.virtualcare.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.PlainLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainLayoutBinding frameLayout = DataBindingUtil.setContentView(this, R.layout.base_frame);
        // If data binding returns null for the layout, this check throws at once rather than
        // later.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "it");
    }
}
