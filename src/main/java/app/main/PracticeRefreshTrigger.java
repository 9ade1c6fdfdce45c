/*
 * Callback that AccountUpdateObserver runs after a successful account update.
 */
package app.main;

public interface PracticeRefreshTrigger {
    void refreshPractice();
}
