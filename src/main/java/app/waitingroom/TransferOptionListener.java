/*
 * Callbacks that report when a transfer option is clicked and when one is selected.
 */
package app.waitingroom;

public interface TransferOptionListener {
    void onOptionClicked(TransferOption option);

    void onOptionSelected(TransferOption option);
}
