/*
 * Dependent id type whose nested holder binds IdHolder to DependentId.
 */
package app.api.model.identity;

/**
 * A Parcelable DependentId.
 */
public interface DependentId extends ParcelableId {

    interface DependentIdHolder extends IdHolder<DependentId> {}
}
