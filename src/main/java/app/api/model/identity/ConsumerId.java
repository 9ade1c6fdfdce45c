/*
 * Consumer id type whose nested holder binds IdHolder to ConsumerId.
 */
package app.api.model.identity;

/**
 * A Parcelable ConsumerId.
 */
public interface ConsumerId extends ParcelableId {

    interface ConsumerIdHolder extends IdHolder<ConsumerId> {}
}
