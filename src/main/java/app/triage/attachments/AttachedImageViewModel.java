package app.triage.attachments;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import app.util.KotlinResults;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AttachedImageViewModel extends ViewModel {
  public final ValvaTraRepository valvaTraRepository;
  public final AttachImageRepository attachedImageRepository;
  public CoroutineContext scope;

  public AttachedImageViewModel(
      ValvaTraRepository valvaTraRepository,
      AttachImageRepository attachedImageRepository,
      DispatcherProvider provider) {
    super();
    Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
    Intrinsics.checkNotNullParameter(attachedImageRepository, "attachedImageRepository");
    Intrinsics.checkNotNullParameter(provider, "dispatcherProvider");
    this.valvaTraRepository = valvaTraRepository;
    this.attachedImageRepository = attachedImageRepository;
    // The scope is the context taken from this view model plus the provider's dispatcher. The
    // provider therefore decides where work in it runs.
    scope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(provider.getIoDispatcher());
  }

  /**
   * Removes the attached image shown under this uri from the consumer's health documents and from
   * the local list. An image that is no longer attached has nothing left to remove, so its result
   * is a success.
   */
  public final LiveData<Result<Unit>> deleteImage(Uri uri) {
    for (AttachedImage image : attachedImageRepository.getAttachedImages()) {
      if (image.uri.equals(uri)) {
        return attachedImageRepository.removeImage(valvaTraRepository.getConsumer(), scope, image);
      }
    }
    return new MutableLiveData<>(KotlinResults.<Unit>box(Unit.INSTANCE));
  }
}
