/*
 * Gives the retail pharmacy screen two repositories and a coroutine context.
 * PharmacySelectClickListener reads all three to save the selected pharmacy. Every argument is
 * null-checked before it is stored.
 */
package app.pharmacy.retail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.state.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class RetailPharmacyViewModel extends ViewModel {

    public RetailPharmacyViewModel(PharmacyRepository pharmacyRepository, ValvaTraRepository valvaTraRepository, DispatcherProvider dispatcherProvider) {
        super();
        Intrinsics.checkNotNullParameter(pharmacyRepository, "pharmacyRepository");
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.pharmacyRepository = pharmacyRepository;
        this.valvaTraRepository = valvaTraRepository;
        // plus swaps in the main dispatcher and keeps the viewModelScope Job. Coroutines started
        // with this context are therefore tied to the view model's lifecycle.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }

    public final PharmacyRepository pharmacyRepository;

    public final ValvaTraRepository valvaTraRepository;

    public CoroutineContext coroutineContext;
}
