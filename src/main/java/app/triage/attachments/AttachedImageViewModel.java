package app.triage.attachments;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

public final class AttachedImageViewModel extends k0_2 {
  public final ValvaTraRepository valvaTraRepository;
  public final AttachImageRepository attachedImageRepository;
  public l0.n.f scope;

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
    scope = g0.h.b.f.A(this).r().plus(provider.getDispatcher());
  }
}
