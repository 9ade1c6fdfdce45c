package app.care.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import g0.h.b.f;

/**
 * Each click calls f.r on the stored fragment, so that lookup happens at click time rather than at
 * construction.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public NavigateUpClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        f.r(this.fragment).h();
    }
}
