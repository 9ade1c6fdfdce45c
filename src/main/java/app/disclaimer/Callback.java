/*
 * Declares one completion callback that takes no arguments and returns nothing.
 */
package app.disclaimer;

public interface Callback {
    void onCompleted();
}
