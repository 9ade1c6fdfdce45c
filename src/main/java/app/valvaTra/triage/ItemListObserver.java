/*
 * One-shot LiveData observer that handles the outcome of an attachment operation on the triage
 * screen. On an emission it clears the loading dialog and re-enables the loading controller, then
 * either refreshes the fragment's attached-images adapter or shows an error snackbar. It detaches
 * itself afterwards, so it reacts only to the first value delivered.
 */
package app.valvaTra.triage;

import app.util.KotlinResults;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

import app.valvaTra.AppExtensionsKt;
import app.triage.attachments.AttachImageRepository;
import app.triage.attachments.AttachedImageAdapter;
import app.care.listeners.ErrorSnackbars;

import kotlin.Result;

public final class ItemListObserver implements Observer {
    public final LiveData liveData;
    public final TriageFragment fragment;

    public ItemListObserver(LiveData data, TriageFragment triageFragment) {
        this.liveData = data;
        this.fragment = triageFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Object value = KotlinResults.unbox(obj);
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        this.fragment.getLoadingController().setEnabled(true);
        // A failure shows up as a Result.Failure carrying the exception; any other value counts as
        // success.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            // reload the attached images from the repository
            AttachedImageAdapter adapter = this.fragment.attachedImagesAdapter;
            // The repository's list is stored in the adapter's attachedImages field, while
            // submitList receives a fresh ArrayList copy of it.
            adapter.submitList(new java.util.ArrayList<>(adapter.attachedImages = ((AttachImageRepository) adapter.viewModel.getValue()).getAttachedImages()));
            adapter.notifyDataSetChanged();
        } else {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            View view = TriageFragment.getBinding(this.fragment).mRoot;
            ErrorSnackbars.showErrorMessageSnackBar(requireActivity, view, error, 0);
        }
        // Removing itself here is what makes the observer one-shot; without it each later emission
        // would rerun this handling.
        this.liveData.removeObserver(this);
    }
}
