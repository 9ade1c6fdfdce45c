/*
 * Holds the repositories and coroutine context used by the shipping-address screen. During
 * construction it also captures two snapshots: the consumer's home address and the states the
 * pharmacy can ship to in the default country. Both are read once, so later changes to the
 * consumer or to the shipping states do not show up in these fields. The click listener reads
 * validStates to check the typed state, and it reads the consumer's address fresh rather than
 * using the captured one.
 */
package app.pharmacy.mailorder;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingAddressViewModel extends ViewModel {
  public final SdkBridge awsdkRepository;
  public final ValvaTraRepository valvaTraRepository;
  public final PharmacyRepository pharmacyRepository;
  /**
   * The view model's coroutine context plus the IO dispatcher; work launched with it runs on IO
   * threads and is cancelled when the view model is cleared.
   */
  public CoroutineContext scope;

  /*
   * The consumer's home address; null when none is on file.
   */
  public final app.model.Address address;

  /*
   * The states the pharmacy can ship to; empty when none are returned.
   */
  public final List<app.model.State> validStates;

  public ShippingAddressViewModel(
      ValvaTraRepository valvaTraRepository, SdkBridge awsdkRepository,
      PharmacyRepository pharmacyRepository, DispatcherProvider provider) {
    super();
    Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
    Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
    Intrinsics.checkNotNullParameter(pharmacyRepository, "pharmacyRepository");
    Intrinsics.checkNotNullParameter(provider, "dispatcherProvider");
    this.valvaTraRepository = valvaTraRepository;
    this.awsdkRepository = awsdkRepository;
    this.pharmacyRepository = pharmacyRepository;
    this.scope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(provider.getIoDispatcher());
    this.address = valvaTraRepository.getConsumer().getAddress();
    // The valid states are fetched through pharmacyRepository's own SDK bridge for its default
    // country, not through the awsdkRepository field.
    List<app.model.State> validShippingStates = pharmacyRepository.getAwsdkRepository().getConsumerPharmacyManager()
        .getValidShippingStates(pharmacyRepository.getAwsdkRepository().getDefaultCountry());
    // A null answer is replaced with an empty list so callers can iterate without a null check;
    // with an empty list, every typed state fails the lookup.
    if (validShippingStates == null) {
      validShippingStates = (List) CollectionsKt.emptyList();
    }

    this.validStates = validShippingStates;
  }
}
