/*
 * Exposes medication search and medication add as LiveData for the medication search screen. Each
 * call reads the consumer from valvaTraRepository at call time and returns a new liveData builder.
 * That builder runs the matching medications call on coroutineContext, so the block starts on the
 * main dispatcher and is tied to the ViewModel's lifetime.
 */
package g.a.a.b.medicationsearch;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.valvaTra.ValvaTraRepository;
import app.consumer.ConsumerMember;
import app.medications.AddMedicationContinuationKt;
import app.medications.MedicationsRepository;
import app.medications.SearchMedicationsContinuationKt;
import app.medications.ui.MedicationItem;
import app.state.DispatcherProvider;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class MedicationSearchViewModel extends ViewModel {

  public CoroutineContext coroutineContext;

  public final MedicationsRepository medicationsRepository;
  public final ValvaTraRepository valvaTraRepository;

  public MedicationSearchViewModel(MedicationsRepository medicationsRepository, ValvaTraRepository valvaTraRepository, DispatcherProvider dispatcherProvider) {
    this.medicationsRepository = medicationsRepository;
    this.valvaTraRepository = valvaTraRepository;
    // This is viewModelScope's context plus the main dispatcher: the scope's job is cancelled when
    // the ViewModel is cleared, and the added dispatcher replaces the scope's own dispatcher
    // element.
    this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
  }

  /**
   * Searches the medications whose name matches for the visit's consumer. The LiveData emits one
   * result when it is first observed.
   */
  public final LiveData<Result<List<MedicationItem>>> searchMedications(String name) {
    ConsumerMember consumer = valvaTraRepository.getConsumer();
    // 5000 ms is the builder's timeout before an unobserved block is cancelled. Each call returns
    // a fresh LiveData, so a repeat search needs a new call.
    return CoroutineLiveDataKt.<Result<List<MedicationItem>>>liveData(coroutineContext, 5000L,
        (scope, cont) -> SearchMedicationsContinuationKt.searchForMedicationsWithName(scope, medicationsRepository, consumer, name, cont));
  }

  /**
   * Adds the medication to the consumer's current medications. The LiveData emits one result when
   * it is first observed.
   */
  public final LiveData<Result<Unit>> addMedication(MedicationItem medication) {
    ConsumerMember consumer = valvaTraRepository.getConsumer();
    return CoroutineLiveDataKt.<Result<Unit>>liveData(coroutineContext, 5000L,
        (scope, cont) -> AddMedicationContinuationKt.addMedicationTo(scope, medicationsRepository, medication, consumer, cont));
  }
}
