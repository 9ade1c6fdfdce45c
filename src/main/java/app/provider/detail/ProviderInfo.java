/*
 * Read-only view of a provider's name, specialty, address, rating and new-patient status.
 */
package app.provider.detail;

public interface ProviderInfo {

    String getAddress();

    String getName();

    float getRating();

    String getSpecialty();

    boolean isAcceptingNewPatients();
}
