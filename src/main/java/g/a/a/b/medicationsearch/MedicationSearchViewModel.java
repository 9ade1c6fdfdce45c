package g.a.a.b.medicationsearch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.valvaTra.ValvaTraRepository;
import app.medications.MedicationsRepository;
import app.state.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;

/**
 * Holds the medication and core visit repositories for the search screen.
 */
public final class MedicationSearchViewModel extends ViewModel {

  public CoroutineContext coroutineContext;

  public final MedicationsRepository medicationsRepository;
  public final ValvaTraRepository valvaTraRepository;

  public MedicationSearchViewModel(MedicationsRepository medicationsRepository, ValvaTraRepository valvaTraRepository, DispatcherProvider dispatcherProvider) {
    this.medicationsRepository = medicationsRepository;
    this.valvaTraRepository = valvaTraRepository;
    // The provider's main dispatcher is added to the view model scope's context, so coroutines
    // started with this context run on the main dispatcher.
    this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
  }
}
