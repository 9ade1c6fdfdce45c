/*
 * Maps integer state codes from the activity onto its updateFlag and its restart button.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MainActivityBinding;

import androidx.lifecycle.Observer;

import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.util.MovableFloatingActionButton;

public final class FabStateObserver<T> implements Observer<T> {
    public final MainActivity activity;

    @Override
    public void onChanged(Object t) {
        Integer it = (Integer) t;
        MainActivity mainActivity = this.activity;
        boolean z = false;
        // Codes 1 and 2 set updateFlag to true. Code 11 shows the restart button (visibility 0,
        // VISIBLE) and wires it to RestartPromptListener. Any other code, including null, leaves
        // the button unchanged. For example, 2 gives true, while 11 and null give false.
        if ((it == null || it.intValue() != 2) && (it == null || it.intValue() != 1)) {
            if (it != null && it.intValue() == 11) {
                MainActivity mainActivity2 = this.activity;
                MainActivityBinding binding = mainActivity2.binding;
                // A missing binding throws UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MovableFloatingActionButton restartFab = binding.restartFAB;
                restartFab.setVisibility(0);
                restartFab.setOnClickListener(new RestartPromptListener(restartFab, mainActivity2));
            }
        } else {
            z = true;
        }
        mainActivity.updateFlag = z;
    }

    public FabStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
