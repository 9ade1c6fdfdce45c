package app.model.provider;

import android.os.Parcelable;

import java.util.List;

/** Representation of available providers results. */
public interface AvailableProviders extends Parcelable {

  /**
   * Each entry pairs a provider with its open appointment slots.
   */
  List<ProviderAvailability> getAvailableProviders();
}
