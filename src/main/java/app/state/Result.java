/*
 * Two-case result type: Success carries a value and Failure a Throwable, both built through the
 * marker constructor. Success() and Success(Object, int) both leave the value null, and the latter
 * ignores its arguments.
 */
package app.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result {

    public Result(DefaultConstructorMarker marker) {
    }

    public Result() {
    }

    public static final class Failure<T extends Throwable> extends Result {
        public final T error;

        public Failure(T t) {
            super(null);
            this.error = t;
        }
    }

    public static final class Success<T> extends Result {
        public final T value;

        public Success() {
            this(null, 1);
        }

        public Success(T t) {
            super(null);
            this.value = t;
        }

        public Success(Object obj, int i) {
            super(null);
            this.value = null;
        }
    }
}
