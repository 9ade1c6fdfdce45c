package com.taldavo.sdk.internal.visit.state;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

/**
 * Result of one visit presenter request: the visit as it stood, the request type, the outcome
 * code (0 done, 1 HTTP error, 2 failed without a response), the error, and the data the request
 * returned if any.
 */
public class RequestResult extends OperationResult<VisitImpl> {

    private Object data;

    public RequestResult(VisitImpl visit, int requestType, int errorCode, Throwable error) {
        super(visit, requestType, errorCode, error);
    }

    public VisitImpl getVisit() {
        return getValue();
    }

    /**
     * The presenter's request code, such as 0 for a poll update or 1 for end visit.
     */
    public int getRequestType() {
        return getStatusCode();
    }

    public int getErrorCode() {
        return getRetries();
    }

    /**
     * The same outcome code as getErrorCode; 0 means the request succeeded.
     */
    public int getStatus() {
        return getRetries();
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
