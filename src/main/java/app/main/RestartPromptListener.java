/*
 * Shows a restart warning when the restart button is clicked, offering OK and Cancel.
 */
package app.main;

import android.view.View;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.util.MovableFloatingActionButton;
import androidx.appcompat.app.AlertDialog;

public final class RestartPromptListener implements View.OnClickListener {
    public final MovableFloatingActionButton fab;
    public final MainActivity activity;

    public RestartPromptListener(MovableFloatingActionButton movableFloatingActionButton, MainActivity mainActivity) {
        this.fab = movableFloatingActionButton;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.restart_warning));
        // Both buttons get this listener as their target, so RestartPromptAction can reach the
        // button and the activity; code 0 is OK and code 1 is Cancel.
        builder.setPositiveButton(activity.getString(R.string.awsdk_video_error_ok), new RestartPromptAction(0, this));
        builder.setNegativeButton(activity.getString(R.string.cancel), new RestartPromptAction(1, this));
        // A new dialog is created and shown on every click, so repeated clicks open separate
        // dialogs.
        builder.create().show();
    }
}
