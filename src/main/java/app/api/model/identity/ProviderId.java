package app.api.model.identity;

/**
 * A Parcelable ProviderId.
 */
public interface ProviderId extends ParcelableId {

    /**
     * Marks a holder of a ProviderId; it adds the scheduled-only filter.
     */
    interface ProviderIdHolder extends IdHolder<ProviderId> {

        ProviderIdHolder setIsScheduledOnly(boolean scheduledOnly);
    }
}
