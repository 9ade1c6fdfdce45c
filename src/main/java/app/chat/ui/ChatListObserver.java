/*
 * Refreshes the chat fragment's list each time the observed value changes. It resubmits the
 * repository's item list, forces a full redraw and scrolls to the last message.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import org.melvirio.virtualcare.valvaTra.waitingRoom.chat.ChatFragment;

public final class ChatListObserver<T> implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ChatFragment chatFragment = this.fragment;
        // The changed value is ignored; the list is read from the repository reached through the
        // fragment's view model.
        chatFragment.adapter.submitList(chatFragment.getViewModel().chatRepository.chatItems);
        // The same list object is submitted on every update, so a full redraw makes sure edited
        // rows rebind.
        this.fragment.adapter.notifyDataSetChanged();
        ChatFragment.bindingOf(this.fragment).chatMessageRecyclerView.scrollToPosition(this.fragment.adapter.getItemCount() - 1);
    }

    public ChatListObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
