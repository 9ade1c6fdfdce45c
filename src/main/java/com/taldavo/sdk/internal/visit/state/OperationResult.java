package com.taldavo.sdk.internal.visit.state;

/**
 * Result of one presenter operation: value, status code, retry count and optional error. Fields
 * are set only in the constructor and have no setters.
 */
public abstract class OperationResult<V> {

    private V value;
    private int statusCode;
    private int retries;
    private Throwable error;

    /**
     * Construct a new OperationResult.
     * @param value Resource
     * @param statusCode Status Code
     * @param retries Nr of retries
     * @param error Error
     */

    public OperationResult(final V value, final int statusCode, final int retries, final Throwable error) {
        this.value = value;
        this.statusCode = statusCode;
        this.retries = retries;
        this.error = error;
    }

    public V getValue() {
        return value;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getRetries() {
        return retries;
    }

    public Throwable getError() {
        return error;
    }
}
