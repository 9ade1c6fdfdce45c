/*
 * Dialog button listener tied to a MeldeVoDialogObserver. Mode 0 starts GrantMeldeVoActivity from
 * the observer's MainActivity. Mode 1 clears the current manager in the dependent manager
 * repository and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.dependent.repository.DependentManagerRepository;
import app.main.MeldeVoDialogObserver;

import java.util.Objects;

import org.melvirio.virtualcare.meldevo.GrantMeldeVoActivity;
import org.melvirio.virtualcare.mainactivity.MainActivity;

public final class MeldeVoDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object holder;

    public MeldeVoDialogListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        if (mode == 0) {
            ((MeldeVoDialogObserver) this.holder).activity.startActivity(new Intent(((MeldeVoDialogObserver) this.holder).activity, GrantMeldeVoActivity.class));
        } else if (mode == 1) {
            MainActivity activity = ((MeldeVoDialogObserver) this.holder).activity;
            DependentManagerRepository dependentManagerRepository = activity.getViewModel().dependentManagerRepository;
            Objects.requireNonNull(dependentManagerRepository);
            // A new MutableLiveData replaces the old one instead of a value being posted, so
            // observers of the old object get no update; only code that reads managerLiveData
            // again sees the empty one.
            dependentManagerRepository.managerLiveData = new MutableLiveData<>();
            dependentManagerRepository.currentManager = null;
            dialog.dismiss();
        } else {
            // Any mode other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
