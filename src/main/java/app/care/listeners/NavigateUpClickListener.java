package app.care.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Each click calls NavHostFragment.findNavController on the stored fragment, so that lookup happens
 * at click time rather than at construction.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public NavigateUpClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
