package com.taldavo.sdk.internal.entity;

import java.util.Arrays;

/**
 * Base class for entities whose equality is defined by a fixed set of values, returned by
 * {@link #getHashable()}.
 */
public abstract class AbsHashableEntity extends AbsSDKEntity {

    /**
     * Gets the values that define this entity's identity, in a fixed order.
     *
     * @return the hashable values
     */
    public abstract Object[] getHashable();

    @Override
    public boolean equals(Object o) {
        // Only an entity of the same class can be equal; null values compare equal to null.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Arrays.equals(getHashable(), ((AbsHashableEntity) o).getHashable());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getHashable());
    }
}
