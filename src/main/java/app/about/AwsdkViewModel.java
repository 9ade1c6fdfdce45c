package app.about;

import app.disclaimer.SdkBridge;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

public final class AwsdkViewModel extends k0_2 {
    public final SdkBridge awsdkRepository;
    public l0.n.f coroutineContext;

    public AwsdkViewModel(SdkBridge sdkBridge, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.awsdkRepository = sdkBridge;
        // Adds the main dispatcher to this view model's own context, so work started in it runs on
        // that dispatcher.
        this.coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }
}
