/*
 * A spoken language read from JSON as a resource key plus a display value; getName returns the
 * value while getHashable uses only the key, and a nested comparator sorts any NamedItem by name.
 */
package com.taldavo.sdk.internal.entity;

import app.model.NamedItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * A generic class for tracking spoken languages.
 */
public class LanguageImpl extends AbsHashableEntity implements NamedItem {

    @Expose
    @SerializedName("resourceKey")
    private String resourceKey;

    @Expose
    @SerializedName("value")
    private String value;

    public static final AbsParcelableEntity.ParcelableEntityCreator<LanguageImpl> CREATOR = new ParcelableEntityCreator<>(
        LanguageImpl.class);

    /**
     * Gets the resource key.
     *
     * @return the resource key
     */
    public String getResourceKey() {
        return resourceKey;
    }

    @Override
    public Object[] getHashable() {
        return new Object[] { this.resourceKey };
    }

    @Override
    public String getName() {
        // The display text comes from the JSON field value, not from a field called name.
        return this.value;
    }

    /**
     * Sorting helper for languages.
     */
    public static class LanguageNameComparator implements Comparator<NamedItem> {

        @Override
        public int compare(NamedItem language, NamedItem anotherLanguage) {
            // Case-sensitive String.compareTo on names; both names must be non-null or this throws
            // NullPointerException.
            return language.getName().compareTo(anotherLanguage.getName());
        }
    }

}
