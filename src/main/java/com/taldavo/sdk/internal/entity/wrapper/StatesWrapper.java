/*
 * Reads the "states" array into a list and returns it as the entity. The explicit null initializer
 * matches the default, so the list stays null without the key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.StateImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesWrapper extends LinkedWrapper<List<StateImpl>> {

    @SerializedName("states")
    @Expose
    private List<StateImpl> states = null;

    @Override
    public List<StateImpl> getEntity() {
        return states;
    }
}
