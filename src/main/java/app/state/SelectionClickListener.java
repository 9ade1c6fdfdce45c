/*
 * Writes the index of the clicked dialog item into a shared IntRef, so code that holds the same
 * reference can read the choice afterwards.
 */
package app.state;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef selectedIndex;

    public SelectionClickListener(Ref.IntRef selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.selectedIndex.element = which;
    }
}
