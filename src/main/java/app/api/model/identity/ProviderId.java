package app.api.model.identity;

/**
 * A Parcelable ProviderId.
 */
public interface ProviderId extends ParcelableId {

    /**
     * Marks a holder of a ProviderId; it declares no methods of its own.
     */
    interface ProviderIdHolder extends IdHolder<ProviderId> {}
}
