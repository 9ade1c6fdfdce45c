/*
 * Throwable describing an error by numeric code, SDK reason, title and message, with equality,
 * hashing and toString over those four fields. The callbacks in this package build it with code -1
 * from transport failures.
 */
package app.state;

import java.util.Objects;

public final class VirtualCareError extends Throwable {
    public final int errorCode;
    /**
     * The text is held only in this field; the Throwable detail message stays unset, so
     * getMessage() returns null and callers must read message directly.
     */
    public final String message;
    public final String sdkReason;
    public final String title;

    /**
     * Message-only form: code -1, with sdkReason and title null.
     */
    public VirtualCareError(String str) {
        this(-1, null, null, str);
    }

    /**
     * Code and message only; sdkReason and title stay null.
     */
    public VirtualCareError(int i, String str) {
        super();
        this.errorCode = i;
        this.sdkReason = null;
        this.title = null;
        this.message = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VirtualCareError) {
                VirtualCareError virtualCareError = (VirtualCareError) obj;
                if (this.errorCode == virtualCareError.errorCode && Objects.equals(this.sdkReason, virtualCareError.sdkReason) && Objects.equals(this.title, virtualCareError.title) && Objects.equals(this.message, virtualCareError.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines code, sdkReason, title and message in that order with a multiplier of 31, using
        // 0 for each null string. For example, code 1 with all strings null gives 1*31*31*31 =
        // 29791.
        int i = this.errorCode * 31;
        String str = this.sdkReason;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.message;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode2 + i2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VirtualCareError(errorCode=");
        sb.append(this.errorCode);
        sb.append(", SDKReason=");
        sb.append(this.sdkReason);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", errorMessage=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }

    public VirtualCareError(int i, String str, String str2, String str3) {
        this.errorCode = i;
        this.sdkReason = str;
        this.title = str2;
        this.message = str3;
    }

    /**
     * Default form: code -1 with all three strings null.
     */
    public VirtualCareError() {
        this(-1, null, null, null);
    }
}
