/*
 * A plain ChainableOptions with no extra state, for places where only the three flags are needed.
 */
package com.taldavo.sdk.internal.console.model;

public class DefaultOptions extends ChainableOptions<DefaultOptions> {

    @Override
    public DefaultOptions self() {
        return this;
    }
}
