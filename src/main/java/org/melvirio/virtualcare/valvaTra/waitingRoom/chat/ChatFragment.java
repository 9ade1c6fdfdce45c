/*
 * Runs the waiting-room chat screen, showing messages in a RecyclerView fed by ChatViewModel.
 * onViewCreated first shows the repository's current chat items, then observes chatItemsLiveData
 * for updates through ChatListObserver. Sending is handled by SendClickListener. The window's
 * soft-input mode is set when the view is created and changed again in onPause, which also hides
 * the keyboard. onPause then logs how many shown messages came from the member and how many from
 * the other side. The view model comes from a Lazy, so getViewModel fetches it on first use and
 * reuses it afterwards.
 */
package org.melvirio.virtualcare.valvaTra.waitingRoom.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.ui.binding.ChatMessageBaseBinding;
import app.valvaTra.AppExtensionsKt;
import app.chat.ui.ChatAdapter;
import app.chat.ui.ChatItem;
import app.chat.ui.ChatListObserver;
import app.chat.ui.ChatViewModel;
import app.chat.ui.SendClickListener;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.melvirio.android.ascn.onlinecare.R;

public final class ChatFragment extends Fragment {
    public static final int INITIAL_COUNT = 0;
    public final Lazy viewModelLazy;
    public final ChatAdapter adapter;
    public ChatMessageBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the soft-input mode before inflating the view; onPause switches it to another value
        // so the setting holds only while the chat is in front.
        requireActivity().getWindow().setSoftInputMode(16);
        ChatMessageBaseBinding it = (ChatMessageBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, container, false, null);
        it.setLifecycleOwner(this);
        binding = it;
        return it.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = requireActivity();
        analytics.logScreenView(requireActivity, "chat");
    }

    @Override
    public void onPause() {
        super.onPause();
        // getActivity is null-checked rather than calling requireActivity, so the window and
        // keyboard steps are skipped if no activity is attached.
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(32);
            }
        }

        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {
            AppExtensionsKt.hideKeyboard(fragmentActivity);
        }

        // Counts come from the adapter's current list, so they cover exactly the messages shown at
        // pause time.
        List<ChatItem> currentList = adapter.getCurrentList();
        AnalyticsTracker it = AppExtensionsKt.getAnalyticsManager(this);

        // Messages sent by the member
        int sentCount = 0;
        if (!currentList.isEmpty()) {
            Iterator<ChatItem> iterator = currentList.iterator();
            while (iterator.hasNext()) {
                // Each list is walked once per count. The pre-increment turning negative catches
                // int overflow past Integer.MAX_VALUE. With three member messages and two others,
                // the counts are 3 sent and 2 received; an empty list gives 0 and 0.
                if (iterator.next().isMember && ++sentCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }

        // Messages received from the other side
        int receivedCount = 0;
        if (!currentList.isEmpty()) {
            Iterator<ChatItem> iterator = currentList.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isMember && ++receivedCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("messages_sent", sentCount);
        bundle.putInt("messages_received", receivedCount);
        // Logged on every pause, so leaving and coming back to the chat logs the event again with
        // new totals.
        it.logEvent("viewed_waiting_room_chat", bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity it = this.getActivity();
        if (it != null) {
            String title = this.getString(R.string.chat);
            // Only runs while an activity is attached; the toolbar gets the chat title.
            AppExtensionsKt.updateToolbarState(it, title, 0, 8);
        }

        RecyclerView recyclerView = binding.chatMessageRecyclerView;
        recyclerView.setAdapter(adapter);
        // Seeds the adapter with the repository's list so existing messages appear before the
        // LiveData observer fires.
        adapter.submitList(getViewModel().chatRepository.chatItems);
        adapter.notifyDataSetChanged();
        recyclerView = binding.chatMessageRecyclerView;
        // Scrolls to the last message: with 5 items, getItemCount() - 1 gives position 4.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        getViewModel().chatItemsLiveData.observe(getViewLifecycleOwner(), new ChatListObserver<>(this));
        binding.chatMessageSend.setOnClickListener(new SendClickListener(this));
    }

    /**
     * A static accessor that lets code outside the class reach the fragment's binding; it returns
     * null before onCreateView.
     */
    public static final ChatMessageBaseBinding bindingOf(ChatFragment fragment) {
        return fragment.binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The first call invokes ChatViewModelProvider; later calls return the cached view model.
     */
    public final ChatViewModel getViewModel() {
        return (ChatViewModel) viewModelLazy.getValue();
    }

    public ChatFragment() {
        viewModelLazy = LazyKt.lazy(new ChatViewModelProvider(this, null, null));
        adapter = new ChatAdapter();
    }
}
