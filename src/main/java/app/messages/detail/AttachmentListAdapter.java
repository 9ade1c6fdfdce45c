/*
 * Feeds a RecyclerView with one row per attachment model, inflating each row through data binding
 * and handing it to an AttachmentViewHolder to fill in. The adapter keeps a public, reassignable
 * model list and a click callback. Binding a row also installs a click handler that looks the
 * model up again by position and passes it, with that position, to the callback.
 */
package app.messages.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TripleTextBinding;

import java.util.List;

import kotlin.collections.EmptyList;

import org.melvirio.android.ascn.onlinecare.R;

public final class AttachmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly by getItemCount, onBindViewHolder and every row's click handler with no null
     * check, so it must never be null.
     */
    public List<AttachmentReferenceModel> attachmentModels;
    public final AttachmentClickListener listener;

    public interface AttachmentClickListener {
        void onAttachmentClicked(AttachmentReferenceModel attachmentReferenceModel, int i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row itself; the cast relies on
        // this layout producing a TripleTextBinding.
        TripleTextBinding tripleTextBinding = (TripleTextBinding) DataBindingUtil.inflate(from, R.layout.message_detail_attachment_row, viewGroup, false, null);
        return new AttachmentViewHolder(tripleTextBinding, 6);
    }

    @Override
    public int getItemCount() {
        return this.attachmentModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, final int i) {
        // A holder of any other type becomes null, so the cast below cannot fail and the row is
        // simply left unbound.
        if (!(b0Var instanceof AttachmentViewHolder)) {
            b0Var = null;
        }
        AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) b0Var;
        if (attachmentViewHolder != null) {
            attachmentViewHolder.bind(this.attachmentModels.get(i));
            attachmentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AttachmentListAdapter attachmentListAdapter = AttachmentListAdapter.this;
                    // The model is fetched from the current list at click time using the captured
                    // position i, not the model that was bound.
                    attachmentListAdapter.listener.onAttachmentClicked(attachmentListAdapter.attachmentModels.get(i), i);
                }
            });
        }
    }

    /**
     * The mask is tested with a bitwise AND, e.g. i = 3 gives 3 & 2 = 2 and the empty list, while
     * i = 1 gives 0 and keeps the list passed in.
     */
    public AttachmentListAdapter(AttachmentClickListener attachmentClickListener, List<AttachmentReferenceModel> list, int i) {
        // bit 2 of the mask selects the default empty list
        if ((i & 2) != 0) {
            // Kotlin's shared read-only empty list, so later content has to be supplied by
            // reassigning attachmentModels rather than adding to it.
            list = (List) EmptyList.INSTANCE;
        }
        this.listener = attachmentClickListener;
        this.attachmentModels = list;
    }
}
