/*
 * Shows a non-cancelable loading dialog with a Lottie animation and an optional message, keeping
 * it in one Dialog field so at most one dialog from this instance is on screen. showLoading
 * replaces any earlier dialog with a new one, and dismiss hides the current one. Because the
 * dialog cannot be cancelled by the user, callers must call dismiss themselves.
 */
package app.sdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class LoadingDialog {
    public final Context context;
    /**
     * Null until the first showLoading; dismiss keeps the reference, so a later showLoading
     * dismisses it again before replacing it.
     */
    public Dialog dialog;

    public LoadingDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void showLoading(boolean z) {
        LottieAnimationView lottieAnimationView;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Closing the previous dialog first stops a second spinner from stacking on top when
            // showLoading is called twice.
            dialog.dismiss();
        }
        Dialog newDialog = new Dialog(this.context);
        this.dialog = newDialog;
        newDialog.setCancelable(false);
        Dialog dialog3 = this.dialog;
        if (dialog3 != null) {
            dialog3.requestWindowFeature(1);
        }
        Dialog dialog4 = this.dialog;
        if (dialog4 != null) {
            dialog4.setContentView(R.layout.loading_spinner_view);
        }
        Dialog dialog5 = this.dialog;
        if (!(dialog5 == null || dialog5.getWindow() == null)) {
            dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog6 = this.dialog;
        if (!(dialog6 == null || (lottieAnimationView = (LottieAnimationView) dialog6.findViewById(R.id.loadingView)) == null)) {
            lottieAnimationView.playAnimation();
        }
        Dialog dialog7 = this.dialog;
        if (dialog7 != null) {
            AppCompatTextView messageView = (AppCompatTextView) dialog7.findViewById(R.id.loadingViewMsg);
            if (messageView != null) {
                // The message view's visibility follows z; its text is not set here and comes from
                // the layout.
                messageView.setVisibility(z ? 0 : 8);
            }
        }
        Dialog dialog8 = this.dialog;
        if (dialog8 != null) {
            dialog8.show();
        }
    }

    /**
     * Default-argument bridge: bit 0 of i means z was omitted, so z becomes false. For example
     * showLoading(d, true, 1) passes false, while showLoading(d, true, 0) passes true.
     */
    public static void showLoading(LoadingDialog loadingDialog, boolean z, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        loadingDialog.showLoading(z);
    }

    public final void dismiss() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
