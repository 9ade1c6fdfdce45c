package app.triage.attachments;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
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
    scope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(provider.getDispatcher());
  }
}
