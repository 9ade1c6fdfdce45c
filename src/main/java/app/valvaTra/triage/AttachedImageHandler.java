package app.valvaTra.triage;

import androidx.lifecycle.LiveData;

import app.valvaTra.AppExtensionsKt;
import app.triage.attachments.AttachedImage;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

/**
 * The attachment list's delete tap: removes the image and shows a loading dialog while that runs.
 */
public final class AttachedImageHandler extends Lambda<Unit> implements Function1<AttachedImage, Unit> {
    public final TriageFragment fragment;

    @Override
    public Unit invoke(AttachedImage p1) {
        AttachedImage it = (AttachedImage)p1;
        Intrinsics.checkNotNullParameter(it, "it");
        TriageFragment triageFragment = this.fragment;
        int unusedCode = TriageFragment.REQUEST_CODE_UNUSED;
        Objects.requireNonNull(triageFragment);
        AppExtensionsKt.showLoadingDialog(triageFragment, false);
        // The loading controller is disabled before the remove request is made.
        triageFragment.getLoadingController().setEnabled(false);
        TriageViewModel viewModel = triageFragment.getVisitViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(it, "attachedImage");
        LiveData uploadResult = (LiveData)viewModel.attachedImageRepository.removeImage(viewModel.valvaTraRepository.getConsumer(), viewModel.scope, it);
        // The observer gets the remove LiveData as well as the fragment. It is observed with the
        // fragment as lifecycle owner.
        uploadResult.observe(triageFragment, new ItemListObserver(uploadResult, triageFragment));
        return Unit.INSTANCE;
    }

    public AttachedImageHandler(TriageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
