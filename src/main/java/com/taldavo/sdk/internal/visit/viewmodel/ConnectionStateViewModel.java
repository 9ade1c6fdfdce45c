/*
 * Publishes a fixed integer code per connection state through SingleLiveEvent, so each code
 * reaches an observer once and is not replayed on re-subscription. The nine methods each send a
 * distinct value from 1 to 9.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

public class ConnectionStateViewModel extends SingleLiveEvent<Integer> {

    public void showIdle() {
        setValue(7);
    }

    public void showEnding() {
        setValue(3);
    }

    public void showIvrPrompt() {
        setValue(5);
    }

    public void showDropped() {
        setValue(4);
    }

    public void showSetup() {
        setValue(8);
    }

    public void showConnected() {
        setValue(6);
    }

    public void showReconnecting() {
        setValue(2);
    }

    public void showErrorState() {
        setValue(9);
    }

    public void showWaiting() {
        setValue(1);
    }
}
