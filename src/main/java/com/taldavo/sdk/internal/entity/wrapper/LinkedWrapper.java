/*
 * Maps the shared "links" array of a JSON response and gives name-based lookup over it, while each
 * subclass supplies its own payload through getEntity(). getLinkMap() builds the name map from
 * links on its first call and reuses it afterwards, so links must be filled before that call.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.RestLink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LinkedWrapper<T> {
    @SerializedName("links")
    @Expose
    public List<RestLink> links;

    /**
     * Null until the first getLinkMap() call. After that it is never rebuilt, so later changes to
     * links are not seen here.
     */
    private Map<String, RestLink> linkMap;

    public abstract T getEntity();

    /**
     * Keys each link by getName(). If two links share a name, the later one in the list replaces
     * the earlier. A null list throws NullPointerException in the loop.
     */
    private Map<String, RestLink> toLinkMap(final List<RestLink> links) {
        Map<String, RestLink> retLinks = new HashMap<>();
        for (RestLink restLink : links) {
            retLinks.put(restLink.getName(), restLink);
        }

        return retLinks;
    }

    /**
     * @return The links
     */
    public Map<String, RestLink> getLinkMap() {
        // The null check makes the map build only once. An empty links list still yields an empty,
        // non-null map that is then kept.
        if (null == linkMap) {
            linkMap = toLinkMap(links);
        }

        return linkMap;
    }
}
