package app.state;

import android.content.DialogInterface;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final l0.q.c.q selectedIndex;

    public SelectionClickListener(l0.q.c.q selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stores the clicked index in the shared holder so its creator reads the latest choice.
        this.selectedIndex.a = which;
    }
}
