/*
 * Checked exception that carries no message or fields of its own.
 */
package app.api.error;

public class ApiException extends Exception {
}
