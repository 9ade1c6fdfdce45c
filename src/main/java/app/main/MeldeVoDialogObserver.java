package app.main;

import g0.o.c0;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.MainActivity;

import unnamed.MeldeVoDialogListener;

/**
 * Each non-null value opens a grant-dependent-access prompt whose Yes and No buttons pass codes 0
 * and 1 to MeldeVoDialogListener.
 */
public final class MeldeVoDialogObserver<T> implements c0 {
    public final MainActivity activity;

    @Override
    public void d(Object t) {
        h0.b.a.f.v.j it = (h0.b.a.f.v.j) t;
        if (it != null) {
            g0.b.c.h.a builder = new g0.b.c.h.a(activity);
            builder.a.f = activity.getString(R.string.grant_dependent_access_alert_dialog_label);
            builder.d(activity.getString(R.string.yes), new MeldeVoDialogListener(0, this));
            builder.b(activity.getString(R.string.no), new MeldeVoDialogListener(1, this));
            builder.e();
        }
    }

    public MeldeVoDialogObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
