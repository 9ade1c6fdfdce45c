/*
 * Startup view model that keeps the SDK bridge and a dispatcher provider and exposes a disclaimer
 * LiveData.
 */
package valrato;

import app.disclaimer.SdkBridge;
import app.state.DefaultDispatcherProvider;
import app.state.DispatcherProvider;
import app.state.Result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StartupViewModel extends ViewModel {
    public final SdkBridge awsdkRepository;
    public final DispatcherProvider dispatchers;
    public final MutableLiveData<Result> disclaimer;
    public final MutableLiveData<Result> mutableDisclaimer = new MutableLiveData<>();

    public StartupViewModel(SdkBridge sdkBridge, DispatcherProvider dispatcherProvider, int i) {
        // Bit 2 of the flag selects the default. StartupViewModelFactory passes 2 and null, so 2 &
        // 2 = 2 and a DefaultDispatcherProvider is used. With 0, the passed provider is kept and
        // must not be null.
        dispatcherProvider = (i & 2) != 0 ? new DefaultDispatcherProvider() : dispatcherProvider;
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.awsdkRepository = sdkBridge;
        this.dispatchers = dispatcherProvider;
        // disclaimer and mutableDisclaimer refer to the same object; mutableDisclaimer is set by
        // its initializer before this line runs.
        this.disclaimer = this.mutableDisclaimer;
    }
}
