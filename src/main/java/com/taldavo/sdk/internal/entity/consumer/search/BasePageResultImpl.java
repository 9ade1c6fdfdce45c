/*
 * Serves as the base for one page of search results read from JSON: the items, the page's start
 * index and limit, and ready-made requests for the next and previous pages, typed to the matching
 * request class R.
 */
package com.taldavo.sdk.internal.entity.consumer.search;

import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class BasePageResultImpl<R extends BasePageRequestImpl, T> extends AbsSDKEntity {


    @Expose
    @SerializedName("nextPageRequest")
    private R nextPageRequest;

    @Expose
    @SerializedName("previousPageRequest")
    private R previousPageRequest;

    /**
     * Public so each result subclass can re-type it in getSearchItems.
     */
    @Expose
    @SerializedName("list")
    public List<T> list;

    @Expose
    @SerializedName("startIndex")
    private int startIndex;

    /**
     * Read through getPageSize; in the JSON this value is named limit.
     */
    @Expose
    @SerializedName("limit")
    private int limit;

    public R getNextPageRequest() {
        return nextPageRequest;
    }

    public R getPreviousPageRequest() {
        return previousPageRequest;
    }

    public int getPageSize() {
        return limit;
    }

    public int getStartIndex() {
        return startIndex;
    }
}
