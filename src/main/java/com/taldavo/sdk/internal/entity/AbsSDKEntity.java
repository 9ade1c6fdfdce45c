package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base class to be implemented by network objects.
 */
public abstract class AbsSDKEntity extends AbsParcelableEntity {

    @Expose
    @SerializedName("href")
    private String href;

    @Expose
    @SerializedName("links")
    private List<RestLink> links;

    /**
     * Converts a collection of {@link RestLink} records to a Map.
     *
     * @param links the input collection of links
     * @return the map of links
     */
    public Map<String, RestLink> convertLinks(List<RestLink> links) {
        // Keyed by link name; when two links share a name, the later one in the list wins. A null
        // list throws in the loop.
        HashMap<String, RestLink> result = new HashMap<String, RestLink>();
        for (RestLink l : links) {
            result.put(l.getName(), l);
        }
        return result;
    }

    /**
     * Gets the href associated with this object.
     *
     * @return the URL for this object
     */
    public String getHref() {
        return this.href;
    }

    private Map<String, RestLink> linksMap;

    /**
     * Gets the {@link RestLink} with the given name.
     *
     * @param name the internal link name
     * @return the {@link RestLink}
     */
    public RestLink getLink(String name) {
        // The map is built once, on the first lookup; links set later through setLinks are not
        // reflected in it.
        if (linksMap == null) {
            linksMap = convertLinks(links);
        }
        // An unknown name returns null.
        return this.linksMap.get(name);
    }

    /**
     * Gets the list of {@link RestLink} objects for this entity.
     *
     * @return the list of links
     */
    public List<RestLink> getLinks() {
        return this.links;
    }

    /**
     * Sets the href associated with this object.
     *
     * @param href the href to be bound to this object
     */
    public void setHref(String href) {
        this.href = href;
    }

    public void setLinks(List<RestLink> links) {
        this.links = links;
    }
}
