/*
 * Throwable carrying a map of validation messages keyed by string, raised by the validating
 * callbacks. Two instances are equal when their maps are equal, hashCode follows the map (0 for
 * null), and toString prints the map.
 */
package app.state;

import java.util.Map;
import java.util.Objects;

public final class ValidationError extends Throwable {
    public final Map<String, String> errors;

    public ValidationError(Map<String, String> map) {
        // The map is not passed to Throwable, so getMessage() returns null; read errors instead.
        super();
        this.errors = map;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValidationError) {
                if (Objects.equals(this.errors, ((ValidationError) obj).errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Map<String, String> map = this.errors;
        return map != null ? map.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VirtualCareErrorMap(errors=");
        sb.append(this.errors);
        sb.append(")");
        return sb.toString();
    }
}
