/*
 * Handles the single result of an image-upload LiveData started by
 * TriageFragment.handleSelectedImage. It undoes the loading state that method set, then either
 * refreshes the attached-image list or shows an error snackbar, and finally detaches itself so
 * later emissions are ignored.
 */
package org.melvirio.virtualcare.valvaTra.triage;

import app.util.KotlinResults;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.valvaTra.AppExtensionsKt;
import app.triage.attachments.AttachImageRepository;
import app.triage.attachments.AttachedImageAdapter;
import app.care.listeners.ErrorSnackbars;

import kotlin.Result;
import kotlin.Unit;

public final class TriageFragment$LiveDataResultObserver implements Observer {
    public final LiveData liveData;
    public final TriageFragment fragment;

    @Override
    public void onChanged(Object result) {
        Object value = KotlinResults.unbox(result);
        AppExtensionsKt.dismissLoadingDialog(fragment);
        TriageFragment triageFragment = fragment;
        int requestCodeUnused = TriageFragment.REQUEST_CODE_UNUSED;
        triageFragment.getLoadingController().setEnabled(true);
        // A kotlin Result failure carries its exception; any other value counts as success.
        Throwable exception = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (exception == null) {
            Unit unit = (Unit) value;
            AttachedImageAdapter adapter = fragment.attachedImagesAdapter;
            // The fresh list is kept in attachedImages, which submitVisit reads to log whether
            // images are attached, and is also submitted to the adapter.
            adapter.submitList(adapter.attachedImages = ((AttachImageRepository) adapter.viewModel.getValue()).getAttachedImages());
            adapter.notifyDataSetChanged();
        } else {
            FragmentActivity activity = fragment.requireActivity();
            View root = TriageFragment.getBinding(fragment).getRoot();
            ErrorSnackbars.showErrorMessageSnackBar(activity, root, exception, 0);
        }
        // Removing itself after the first value makes the observer one-shot; each new upload
        // creates its own LiveData and observer.
        liveData.removeObserver(this);
    }

    public TriageFragment$LiveDataResultObserver(LiveData liveData, TriageFragment fragment) {
        this.liveData = liveData;
        this.fragment = fragment;
    }
}
