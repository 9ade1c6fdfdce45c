package app.vitals;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class VitalsViewModel extends ViewModel {
    public final ValvaTraRepository valvaTraRepository;
    public CoroutineContext context;
    public final VitalsRepository vitalsRepository;

    public VitalsViewModel(VitalsRepository vitalsRepository2, ValvaTraRepository valvaTraRepository2, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(vitalsRepository2, "vitalsRepository");
        Intrinsics.checkNotNullParameter(valvaTraRepository2, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.vitalsRepository = vitalsRepository2;
        this.valvaTraRepository = valvaTraRepository2;
        // Combines the context from ViewModelKt.getViewModelScope(this) with the main dispatcher. plus replaces any
        // dispatcher that context already holds. The field is not final, and tasks read its value
        // when they start.
        this.context = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}
