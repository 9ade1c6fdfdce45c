/*
 * On the OK button of the no-providers dialog, sends the fragment of the owning observer to the
 * practices screen.
 */
package app.waitingroom;

import android.content.DialogInterface;

public final class NoProvidersDismissListener implements DialogInterface.OnClickListener {
    public final NoProvidersObserver owner;

    public NoProvidersDismissListener(NoProvidersObserver noProvidersObserver) {
        this.owner = noProvidersObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.fragment.navigateToPractices();
    }
}
