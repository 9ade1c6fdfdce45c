/*
 * View model for the medications screen that holds its two repositories and a coroutine context
 * for its work.
 */
package app.medications.ui;

import app.valvaTra.ValvaTraRepository;
import app.medications.MedicationsRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * Holds the repositories for the medications screen. The submit listener reads valvaTraRepository
 * from here to pick the next step.
 */
public final class MedicationsViewModel extends ViewModel {
    public final ValvaTraRepository valvaTraRepository;
    public final CoroutineContext coroutineContext;
    public final MedicationsRepository medicationsRepository;

    public MedicationsViewModel(ValvaTraRepository valvaTraRepository, MedicationsRepository medicationsRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(medicationsRepository, "medicationsRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.valvaTraRepository = valvaTraRepository;
        this.medicationsRepository = medicationsRepository;
        // viewModelScope's context carries the job that is cancelled when the view model is
        // cleared. plus swaps in the provider's main dispatcher, so work launched with
        // coroutineContext runs on that dispatcher and ends with the view model.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}
