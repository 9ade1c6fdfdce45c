package app.util;

import kotlin.Result;

/**
 * Reads and makes kotlin.Result boxes from Java. Kotlin hands Java a Result box whose members
 * (unbox-impl, box-impl) have names that Java source cannot call, so they are called here by
 * reflection. The unboxed value is the result's value, or a Result.Failure holding its error.
 */
public final class KotlinResults {

    private KotlinResults() {
    }

    public static Object unbox(Object result) {
        try {
            return Result.class.getMethod("unbox-impl").invoke(result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Result<T> box(Object value) {
        try {
            return (Result<T>) Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
