/*
 * Adds a public integer count to the ChainableOptions flags; the count starts at 0 and is chained
 * through withValue.
 */
package com.taldavo.sdk.internal.console.model;

public class CountOptions extends ChainableOptions<CountOptions> {

    public int value;

    @Override
    public CountOptions self() {
        return this;
    }

    public CountOptions withValue(int newValue) {
        this.value = newValue;
        return this;
    }

    public int getValue() {
        return value;
    }
}
