package app.guardian.request;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.l.b.d;
import g0.o.c0;

import l0.f;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.linkprofile.LinkProfileFragment;

/**
 * Handles the single result of a guardian access request, then removes itself from the LiveData.
 */
public final class RequestObserver implements c0 {
    public final LiveData liveData;
    public final GuardianRequestClickListener clickListener;

    @Override
    public void d(Object t) {
        Object it = ((f) t).a_4;
        // The dialog is dismissed and the toggle re-enabled before branching, so both success and
        // failure restore the screen.
        AppExtensionsKt.dismissLoadingDialog(clickListener.fragment);
        ((ToggleFlag) clickListener.fragment.linkProfileService.getValue()).setEnabled(true);
        Throwable th = f.a(it);
        // A null throwable from the result means the request succeeded.
        if (th == null) {
            LinkProfileFragment linkProfileFragment = clickListener.fragment;
            View root = clickListener.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            String string = clickListener.fragment.getString(R.string.emailRequestSent);
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
            ErrorSnackbars.showFragmentErrorSnackbar$default(linkProfileFragment, root, string, 0, 4);
            g0.h.b.f.r(clickListener.fragment).h();
        } else {
            // On failure the error is shown only while the fragment is still attached to an
            // activity.
            d it2 = clickListener.fragment.getActivity();
            if (it2 != null) {
                View root2 = clickListener.binding.root;
                Intrinsics.checkNotNullExpressionValue(root2, "root");
                ErrorSnackbars.showThrowableSnackbar$default(it2, root2, th, 0, 4);
            }
        }
        // Self-removal stops a later value from running this handler again.
        this.liveData.removeObserver(this);
    }

    public RequestObserver(LiveData liveData, GuardianRequestClickListener guardianRequestClickListener) {
        this.liveData = liveData;
        this.clickListener = guardianRequestClickListener;
    }
}
