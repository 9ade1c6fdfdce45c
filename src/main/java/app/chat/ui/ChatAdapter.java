/*
 * Shows chat messages in a RecyclerView. getItemViewType picks view type 1 for items whose
 * isMember flag is set and 2 for the rest. onCreateViewHolder maps that type to a sent-message or
 * received-message layout and wraps the inflated binding in a ChatViewHolder.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ItemListAdapter;
import app.ui.binding.BaseLayoutBinding;
import app.ui.binding.SimpleViewModelBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class ChatAdapter extends ItemListAdapter {
    // View type 1 is a message sent by the member, 2 a received one.
    public int getItemViewType(int position) {
        return ((ChatItem)getItem(position)).isMember ? 1 : 2;
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than 1, not only 2, falls through to the received layout.
        if (viewType == 1) {
            SimpleViewModelBinding sentBinding = (SimpleViewModelBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.recyclerview_sent_chat_item, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(sentBinding, "RecyclerviewSentChatItem…  false\n                )");
            // The 8 is handed on as the binding variable id, through ChatViewHolder to its base
            // holder.
            return new ChatViewHolder(sentBinding, 8);
        } else {
            BaseLayoutBinding receivedBinding = (BaseLayoutBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.recyclerview_recieved_chat_item, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(receivedBinding, "RecyclerviewRecievedChat…  false\n                )");
            return new ChatViewHolder(receivedBinding, 8);
        }
    }

    public ChatAdapter() {
        super();
    }
}
