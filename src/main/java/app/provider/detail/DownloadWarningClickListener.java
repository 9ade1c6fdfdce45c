/*
 * Handles a tap on the join-waiting-room button. When the host activity is MainActivity and its
 * updateFlag is set, it first shows a dialog warning about an app download. OK loads appointment
 * slots and Cancel only closes the dialog. In every other case, including a host that is not
 * MainActivity, it loads appointment slots straight away.
 */
package app.provider.detail;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.providers.detail.ProviderDetail;
import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;

public final class DownloadWarningClickListener implements View.OnClickListener {

  public final ProviderDetailFragment fragment;

  public DownloadWarningClickListener(
      ProviderDetailFragment fragment,
      ProviderDetail providerDetail,
      boolean isFromVisit
  ) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    FragmentActivity activity = fragment.requireActivity();

    // Any host other than MainActivity becomes null here, and the check below then treats it as
    // having no update flag.
    MainActivity mainActivity = (MainActivity) ((activity instanceof MainActivity) ? activity : null);

    if (mainActivity != null ? mainActivity.updateFlag : false) {
      AlertDialog.Builder titleAlert = new AlertDialog.Builder(fragment.requireActivity());

      titleAlert.setMessage(fragment.getString(R.string.app_download_warning));

      titleAlert.setPositiveButton(fragment.getString(R.string.awsdk_video_error_ok), new DialogInterface.OnClickListener() {
        @Override public final void onClick(DialogInterface dialogInterface, int which) {
          ProviderDetailFragment.loadAppointmentSlots(fragment);
        }
      });

      // A null listener means Cancel only dismisses the dialog and loads nothing.
      titleAlert.setNegativeButton(fragment.getString(R.string.cancel), null);

      AlertDialog dialog = titleAlert.create();

      dialog.show();
    } else {
      ProviderDetailFragment.loadAppointmentSlots(fragment);
    }
  }
}
