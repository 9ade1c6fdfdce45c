/*
 * Shows inbox messages in a RecyclerView, one data-bound row per message, and reports taps back to
 * an OnMessageClickListener. Rows are inflated as InboxRowViewHolder and filled by its bind. Each
 * bind also gives the row a fresh click listener that remembers the row's position. Taps pass
 * through one ActionThrottle owned by the adapter before the listener receives the message at that
 * position in the current messages list.
 */
package app.inbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ActionThrottle;
import app.ui.binding.GuidelineLayoutBinding;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.melvirio.android.ascn.onlinecare.R;

public final class InboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Message> messages;
    public final OnMessageClickListener listener;
    /**
     * A single throttle for the whole adapter, so every row's clicks go through the same instance.
     */
    public final ActionThrottle clickHandler;

    public final class MessageClickListener implements View.OnClickListener {
        public final InboxAdapter adapter;
        public final int position;

        public final class MessageClickAction extends Lambda<Unit> implements Function0<Unit> {
            public final MessageClickListener clickListener;

            public MessageClickAction(MessageClickListener messageClickListener) {
                super(0);
                this.clickListener = messageClickListener;
            }

            @Override  // kotlin.jvm.functions.Function0
            public Unit invoke() {
                InboxAdapter inboxAdapter = this.clickListener.adapter;
                // The position captured at bind time is looked up in messages when the throttled
                // action runs; if the list changed meanwhile, whatever message now sits at that
                // index is reported, and an index past the end makes get throw
                // IndexOutOfBoundsException.
                Object obj = inboxAdapter.messages.get(this.clickListener.position);
                inboxAdapter.listener.onMessageClick((Message)obj, this.clickListener.position);
                return Unit.INSTANCE;
            }
        }


        public MessageClickListener(InboxAdapter inboxAdapter, int i) {
            this.adapter = inboxAdapter;
            this.position = i;
        }

        @Override  // android.view.View.OnClickListener
        public final void onClick(View view) {
            InboxAdapter inboxAdapter = this.adapter;
            ActionThrottle actionThrottle = inboxAdapter.clickHandler;
            actionThrottle.throttle(new MessageClickAction(this));
        }
    }

    public InboxAdapter(List list, OnMessageClickListener onMessageClickListener, int i) {
        super();
        List emptyList;
        // Bit 1 of the flag mask selects the shared empty list, so a new adapter reports zero
        // items until messages is replaced.
        if ((i & 1) != 0) {
            emptyList = EmptyList.INSTANCE;
        } else {
            emptyList = null;
        }
        Intrinsics.checkNotNullParameter(emptyList, "messages");
        Intrinsics.checkNotNullParameter(onMessageClickListener, "listener");
        this.messages = emptyList;
        this.listener = onMessageClickListener;
        this.clickHandler = new ActionThrottle();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int defaultFlags = GuidelineLayoutBinding.DEFAULT_VALUE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The row is inflated unattached (attachToParent false) because RecyclerView adds the view
        // to its parent itself.
        GuidelineLayoutBinding inflate = (GuidelineLayoutBinding)ViewDataBinding.inflateInternal(from, R.layout.inbox_row, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "InboxRowBinding.inflate(\u2026  false\n                )");
        return new InboxRowViewHolder(inflate, 20);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        return this.messages.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Holders of any other type are left unbound and get no click listener.
        if (!(viewHolder instanceof InboxRowViewHolder)) {
            viewHolder = null;
        }
        InboxRowViewHolder inboxRowViewHolder = (InboxRowViewHolder)viewHolder;
        if (inboxRowViewHolder != null) {
            inboxRowViewHolder.bind(this.messages.get(i));
            // A new listener on each bind keeps the captured position current when a row view is
            // recycled for another index.
            inboxRowViewHolder.itemView.setOnClickListener(new MessageClickListener(this, i));
        }
    }

    /**
     * Receives the tapped message together with the adapter position it was bound at.
     */
    public interface OnMessageClickListener {
        void onMessageClick(Message message, int position);
    }
}
