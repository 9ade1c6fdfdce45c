/*
 * Names the three transfer choices that are passed to the callbacks of TransferOptionListener.
 */
package app.waitingroom;

public enum TransferOption {
    DeclineAndTransfer,
    SuggestedTransfer,
    FakeTransfer
}
