/*
 * Reads the array under the generic key "list" into visit objects and returns that list as the
 * entity. It is null if the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitListWrapper extends LinkedWrapper<List<VisitImpl>> {

    @SerializedName("list")
    @Expose
    private List<VisitImpl> visitList;

    @Override
    public List<VisitImpl> getEntity() {
        return visitList;
    }
}
