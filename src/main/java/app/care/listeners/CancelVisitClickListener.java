package app.care.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import g0.b.c.h;
import g0.h.b.f;
import g0.s.t;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Asks for confirmation before leaving the visit; only the positive button runs any code of this
 * class.
 */
public final class CancelVisitClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public CancelVisitClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog is built anew on every click, and requireActivity throws if the fragment is
        // detached at that moment.
        h.a builder = new h.a(this.fragment.requireActivity());
        String string = this.fragment.getString(R.string.cancel_visit_warning);
        builder.a.f = string;
        builder.d(this.fragment.getString(android.R.string.yes), new DialogInterface.OnClickListener() {

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Go back to the practices screen, popping it inclusively
                f.r(CancelVisitClickListener.this.fragment)
                        .e(R.id.practicesFragment, null, new t(false, R.id.practicesFragment, true, -1, -1, -1, -1));
            }
        });
        // No listener is given here, so choosing this answer runs no code of this class.
        builder.b(this.fragment.getString(android.R.string.no), null);
        builder.a().show();
    }
}
