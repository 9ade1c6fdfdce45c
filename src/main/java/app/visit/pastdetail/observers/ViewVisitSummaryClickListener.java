/*
 * Opens the visit summary file held by the past visit detail fragment in an external viewer. A tap
 * logs a view_visit_summary analytics event, turns the fragment's temp file into a content URI
 * through the app's FileProvider authority, and starts a view intent typed with the fragment's PDF
 * file type string.
 */
package app.visit.pastdetail.observers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.valvaTra.AppExtensionsKt;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail.PastVisitDetailFragment;

public final class ViewVisitSummaryClickListener implements View.OnClickListener {
    public final PastVisitDetailFragment fragment;

    public ViewVisitSummaryClickListener(PastVisitDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PastVisitDetailFragment fragment = this.fragment;
        int i = PastVisitDetailFragment.INITIAL_VALUE;
        Objects.requireNonNull(fragment);
        AppExtensionsKt.getAnalyticsManager(fragment).logEvent("view_visit_summary", new Bundle());
        FragmentActivity requireActivity = fragment.requireActivity();
        File file = fragment.tempFile;
        // The temp file must already be set on the fragment; otherwise an uninitialized property
        // exception is thrown before any intent is built.
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tempFile");
            throw null;
        }
        Uri uri = FileProvider.getUriForFile(requireActivity, "org.melvirio.android.ascn.onlinecare.provider", file);
        String str = "android.intent.action.VIEW";
        // On API level 24 and newer QUICK_VIEW is tried first; older devices use VIEW directly.
        if (Build.VERSION.SDK_INT >= 24) {
            str = "android.intent.action.QUICK_VIEW";
        }
        Intent intent = new Intent(str);
        // Grants the viewer read access to the shared file.
        intent.addFlags(1);
        intent.setDataAndType(uri, fragment.getString(R.string.file_type_pdf));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setAction("android.intent.action.VIEW");
            fragment.startActivity(intent);
        }
    }
}
