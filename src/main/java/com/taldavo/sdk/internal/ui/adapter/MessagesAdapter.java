/*
 * Shows a chat transcript in a RecyclerView, choosing one of six row layouts for each message.
 * appendMessages takes over the first list it gets. Later calls append only messages whose ordinal
 * is above the last stored one and notify just the inserted range. getItemViewType classifies each
 * message by sender and by whether the next message has the same sender, and onCreateViewHolder
 * maps each type to a binding and a holder.
 */
package com.taldavo.sdk.internal.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.sdk.internal.viewholder.ActionItemViewHolder;
import com.taldavo.sdk.internal.viewholder.BaseItemViewHolder;
import com.taldavo.sdk.internal.viewholder.ChoiceItemViewHolder;
import com.taldavo.sdk.internal.viewholder.ListItemViewHolder;
import com.taldavo.sdk.internal.viewholder.MediaItemViewHolder;
import com.taldavo.sdk.internal.viewholder.MessageItemViewHolder;
import com.taldavo.sdk.internal.viewholder.StatusItemViewHolder;

import app.visit.ChatMessage;

import app.belrodex.databinding.ChatBubbleBaseBinding;
import app.belrodex.databinding.ChatItemBaseBinding;
import app.belrodex.databinding.ChatItemBaseBinding2;
import app.belrodex.databinding.ChatMessageBaseBinding;
import app.belrodex.databinding.ChatMessageBaseBinding2;
import app.belrodex.databinding.ChatTimeBaseBinding;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import org.melvirio.android.ascn.onlinecare.R;

public class MessagesAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {

    /**
     * Null until the first appendMessages call, and getItemCount reports 0 in that state.
     */
    private List<ChatMessage> messages;

    public MessagesAdapter() {
        super();
        // Item ids come from getItemId as message ordinals, so each ordinal must be unique in the
        // list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getOrdinal();
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, final int position) {
        holder.bind(messages.get(position));
    }



    public void appendMessages(List<ChatMessage> incoming) {
        int insertPosition;
        int numItems;

        // The first call keeps the incoming list object itself, so later appends add to that same
        // list.
        if (messages == null) {
            messages = incoming;
            insertPosition = 0;
            numItems = messages.size();
        } else if (incoming != null && !incoming.isEmpty()) {
            // Starting at -1 lets every message with a nonnegative ordinal through when the stored
            // list is empty.
            long previousOrdinal = -1;
            insertPosition = messages.size();
            if (insertPosition > 0) {
                ChatMessage lastMessage = messages.get(insertPosition - 1);
                previousOrdinal = lastMessage.getOrdinal();
            }

            // The threshold stays at the last stored ordinal for the whole batch. Example: stored
            // ordinals 1 to 5 with incoming 4, 5, 6, 7 give insertPosition 5. Messages 6 and 7 are
            // added, and 2 items are notified from position 5.
            for (ChatMessage message : incoming) {
                if (message.getOrdinal() > previousOrdinal) {
                    messages.add(message);
                }
            }
            numItems = messages.size() - insertPosition;
        } else {
            // A null or empty batch after the first call changes nothing, so no notification is
            // sent.
            return;
        }

        notifyItemRangeInserted(insertPosition, numItems);
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage currMsg = messages.get(position);

        // The next message decides between the plain and the continuation bubble. The last message
        // has no next message, so it gets 400 or 200.
        ChatMessage nextMsg = null;
        if (position + 1 < messages.size()) { // position + 1 -> ensure no array-index-out-of-bounds during index+1
            nextMsg = messages.get(position + 1);
        }

        int viewType;

        // 100 header, 600 system, 400/500 own bubbles, 200/300 other party's bubbles
        if ("ADMIN".equals(currMsg.getUserType())) {
            if ("ProviderEnter".equals(currMsg.getMessageType())) {
                // An ADMIN message is given 100 only when its message type is ProviderEnter. Every
                // other ADMIN message gets 600.
                viewType = 100;
            } else {
                viewType = 600;
            }
        } else if (currMsg.isSelf()) {
            // Example: two own messages in a row with the same user type and full name give 500
            // for the first. The second gets 400 if nothing follows it.
            if (isSameSender(currMsg, nextMsg)){
                viewType = 500;
            } else {
                viewType = 400;
            }
        } else if (isSameSender(currMsg, nextMsg)) {
            viewType = 300;
        } else {
            viewType = 200;
        }

        return viewType;
    }

    private boolean isSameSender(ChatMessage current, ChatMessage next) {

        // Both user type and full name must match. A null message on either side counts as a
        // different sender.
        return current != null && next != null && current.getUserType().equals(next.getUserType())
            && current.getFullName().equals(next.getFullName());
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        BaseItemViewHolder holder;

        // Type 600, and any value not listed, falls to the default branch and gets the system
        // layout.
        switch (type) {
            case 100:
                ChatItemBaseBinding headerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.awsdk_recycler_view_chat_item_header, parent, false);
                holder = new ActionItemViewHolder(headerItemBinding);
                break;
            case 200:
                ChatItemBaseBinding2 themItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.awsdk_recycler_view_chat_item_them, parent, false);
                holder = new MessageItemViewHolder(themItemBinding);
                break;
            case 300:
                ChatMessageBaseBinding2 themPreviousBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.awsdk_recycler_view_chat_item_them_previous, parent, false);
                holder = new MediaItemViewHolder(themPreviousBinding);
                break;
            case 400:
                ChatBubbleBaseBinding meItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.awsdk_recycler_view_chat_item_me, parent, false);
                holder = new ChoiceItemViewHolder(meItemBinding);
                break;
            case 500:
                ChatMessageBaseBinding mePreviousBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.awsdk_recycler_view_chat_item_me_previous, parent, false);
                holder = new ListItemViewHolder(mePreviousBinding);
                break;
            default:
                ChatTimeBaseBinding systemItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.awsdk_recycler_view_chat_item_system, parent, false);
                holder = new StatusItemViewHolder(systemItemBinding);
                break;
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }
}
