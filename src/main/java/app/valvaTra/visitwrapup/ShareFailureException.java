/*
 * Marks a failed share of the visit summary, and ShareVisitClickListener checks results for this
 * type.
 */
package app.valvaTra.visitwrapup;

public final class ShareFailureException extends Throwable {
}
