/*
 * Adds a private integer level to the ChainableOptions flags; it is 0 until withValue sets it, and
 * withValue returns the object for chaining.
 */
package com.taldavo.sdk.internal.console.model;

public class LevelOptions extends ChainableOptions<LevelOptions> {

    private int value = 0;

    @Override
    public LevelOptions self() {
        return this;
    }

    public LevelOptions withValue(int newLevel) {
        value = newLevel;
        return self();
    }

    public int getValue() {
        return value;
    }
}
