package app.valvaTra.triage;

import android.view.View;

import androidx.lifecycle.LiveData;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

import app.valvaTra.AppExtensionsKt;
import app.triage.attachments.AttachImageRepository;
import app.triage.attachments.AttachedImageAdapter;
import app.care.listeners.ErrorSnackbars;

/**
 * One-shot observer for an image list update. It hides the loading state, then refreshes the
 * attached-image adapter or shows an error snackbar.
 */
public final class ItemListObserver implements g0.o.c0 {
    public final LiveData liveData;
    public final TriageFragment fragment;

    public ItemListObserver(LiveData data, TriageFragment triageFragment) {
        this.liveData = data;
        this.fragment = triageFragment;
    }

    @Override
    public void d(Object obj) {
        Object value = ((l0.f) obj).a_4;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        this.fragment.getLoadingController().a(true);
        Throwable error = l0.f.a(value);
        if (error == null) {
            // reload the attached images from the repository
            AttachedImageAdapter adapter = this.fragment.attachedImagesAdapter;
            // The items come from the repository's current images, not from the delivered value.
            // The full notify then redraws every row.
            adapter.setItems(adapter.items = ((AttachImageRepository) adapter.attachImageRepository.getValue()).images);
            adapter.notifyDataSetChanged();
        } else {
            g0.l.b.d requireActivity = this.fragment.requireActivity();
            View view = TriageFragment.getBinding(this.fragment).e_3;
            ErrorSnackbars.showError(requireActivity, view, error, 0, 4);
        }
        this.liveData.removeObserver(this);
    }
}
