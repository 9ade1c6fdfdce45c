/*
 * Shows MainActivity's badge view for true and hides it for false.
 */
package app.main;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.mainactivity.MainActivity;

public final class VisibilityObserver<T> implements Observer<T> {
    public final MainActivity activity;

    @Override
    public void onChanged(Object t) {
        Boolean it = (Boolean) t;
        MainActivity mainActivity = this.activity;
        // A null value throws NullPointerException here, before the badge is touched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        boolean visible = it;
        View badgeView = mainActivity.badgeView;
        // If badgeView is not set yet, the value is dropped; 0 is VISIBLE and 8 is GONE.
        if (badgeView != null) {
            Intrinsics.checkParameterIsNotNull(badgeView, "$this$isVisible");
            badgeView.setVisibility(visible ? 0 : 8);
        }
    }

    public VisibilityObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
