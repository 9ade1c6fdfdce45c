/*
 * Reads the "contacts" array into a list of contact objects and returns it as the entity. Gson
 * leaves the list null when the key is missing.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.detail.SecureMessageContactImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecureMessageContactsWrapper extends LinkedWrapper<List<SecureMessageContactImpl>> {

    @SerializedName("contacts")
    @Expose
    private List<SecureMessageContactImpl> contacts;

    @Override
    public List<SecureMessageContactImpl> getEntity() {
        return contacts;
    }

}
