/*
 * Gives the mail-order screen its pharmacy repository and a coroutine context built from the view
 * model's own scope. The other repository argument is null-checked and not kept.
 */
package app.pharmacy.mailorder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.state.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class MailOrderViewModel extends ViewModel {

    public MailOrderViewModel(ValvaTraRepository valvaTraRepository, PharmacyRepository pharmacyRepository, DispatcherProvider dispatcherProvider) {
        super();
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(pharmacyRepository, "pharmacyRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.pharmacyRepository = pharmacyRepository;
        // plus replaces the scope's dispatcher with the main dispatcher and keeps its Job.
        // Coroutines started with this context therefore stay tied to the view model's lifecycle.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }

    public final PharmacyRepository pharmacyRepository;

    public CoroutineContext coroutineContext;
}
