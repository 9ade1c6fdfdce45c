/*
 * Passes a provider, wrapped in a new ProviderItem, to ProviderRepository.setSelectedProvider; the
 * visit detail click listeners call updateProvider before opening provider details.
 */
package app.visits.visitdetail;

import app.providers.ProviderItem;
import app.providers.ProviderRepository;

import androidx.lifecycle.ViewModel;

import app.model.provider.Provider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderSelectionViewModel extends ViewModel {

    public final ProviderRepository providerRepository;

    public ProviderSelectionViewModel(ProviderRepository providerRepository) {
        Intrinsics.checkNotNullParameter(providerRepository, "providerRepository");
        this.providerRepository = providerRepository;
    }

    public final void updateProvider(Provider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        ProviderRepository repository = providerRepository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Each call builds a fresh ProviderItem from the given provider, so repeated calls for the
        // same provider still hand the repository a new item.
        repository.setSelectedProvider(new ProviderItem(provider, null, false, 4));
    }
}
