/*
 * Drives the editable list of email or fax entries used to share a visit summary. There are
 * itemCount rows: every row but the last is an input row, whose valid text EmailTextWatcher stores
 * in shareWithMap under the row position. The last row is an add row that grows the list.
 * ShareRemoveClickListener shrinks the list and moves later keys of shareWithMap up by one. The
 * list starts with one input row followed by the add row.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EmailInputBaseBinding;
import app.ui.binding.SingleTextBinding;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.Regex;

import org.melvirio.android.ascn.onlinecare.R;

public final class ShareWithAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ShareListener listener;
    /**
     * Maps a row position to the last valid text typed in that row; a row with empty or invalid
     * text has no key.
     */
    public final Map<Integer, String> shareWithMap;
    /**
     * Accepts only digits with an optional leading plus: "+123" and "123" match, while "12-3" and
     * "+" do not.
     */
    public final Regex emailOrPhoneRegex;
    /**
     * Counts the input rows plus the single add row. It starts at 2, so one input row is shown
     * first.
     */
    public int itemCount;
    /**
     * Remembers the watcher on each input field so that a rebind can remove it before adding the
     * next one. Without this, a recycled field would keep writing under its old position.
     */
    private final Map<TextView, TextWatcher> inputWatchers = new HashMap<>();

    public interface ShareListener {
        void onAddClicked();
    }

    /**
     * Bit 2 of i selects a fresh HashMap instead of the passed map. For example, i = 2 ignores
     * map, while i = 0 uses it, and then it must be non-null.
     */
    public ShareWithAdapter(ShareListener shareListener, Map map, int i) {
        Map<Integer, String> map2;
        HashMap hashMap = null;
        if ((i & 2) != 0) {
            hashMap = new HashMap();
            map2 = hashMap;
        } else {
            map2 = map;
        }
        Intrinsics.checkNotNullParameter(shareListener, "listener");
        Intrinsics.checkNotNullParameter(map2, "shareWithMap");
        this.listener = shareListener;
        this.shareWithMap = map2;
        this.itemCount = 2;
        this.emailOrPhoneRegex = new Regex(
                "^\\+?[0-9]+$");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // For example, with itemCount 3, positions 0 and 1 are type-1 input rows and position 2 is
        // the type-2 add row.
        if (i < this.itemCount - 1) {
            return 1;
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any view type other than 1 gets the add-row layout.
        if (i == 1) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            int i2 = EmailInputBaseBinding.sRemoveButtonIndex;
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            EmailInputBaseBinding emailInputBaseBinding = (EmailInputBaseBinding) ViewDataBinding.inflateInternal(from,
                    R.layout.share_visit_summary_row,
                    viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(emailInputBaseBinding, "ShareVisitSummaryRowBind\u2026      false\n            )");
            viewHolder = new ShareVisitSummaryViewHolder(emailInputBaseBinding);
        } else {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
            int i3 = SingleTextBinding.defaultIndex;
            DataBindingComponent component2 = DataBindingUtil.getDefaultComponent();
            SingleTextBinding singleTextBinding = (SingleTextBinding) ViewDataBinding.inflateInternal(from2,
                    R.layout.add_email_or_fax_number_row,
                    viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(singleTextBinding, "AddEmailOrFaxNumberRowBi\u2026      false\n            )");
            viewHolder = new AddEmailOrFaxViewHolder(singleTextBinding);
        }
        return viewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        Intrinsics.checkNotNullParameter(b0Var, "holder");
        // Uses the same position test as getItemViewType. A holder of the other type is skipped
        // and nothing is bound to it.
        if (i < this.itemCount - 1) {
            ShareVisitSummaryViewHolder shareVisitSummaryViewHolder = (ShareVisitSummaryViewHolder) (
                    !(b0Var instanceof ShareVisitSummaryViewHolder) ?
                    null : b0Var);
            if (shareVisitSummaryViewHolder != null) {
                EmailInputBaseBinding emailInputBaseBinding = shareVisitSummaryViewHolder.binding;
                TextView textView = emailInputBaseBinding.emailInput;
                Intrinsics.checkNotNullExpressionValue(textView, "emailOrPhoneInput");
                TextWatcher oldWatcher = this.inputWatchers.get(textView);
                if (oldWatcher != null) {
                    // Removing the old watcher first leaves each field with one watcher, which
                    // reports its current position.
                    textView.removeTextChangedListener(oldWatcher);
                }
                TextWatcher watcher = new EmailTextWatcher(emailInputBaseBinding,
                        this, i);
                textView.addTextChangedListener(watcher);
                this.inputWatchers.put(textView, watcher);
                // Each bind replaces the remove listener with one that carries the current
                // position.
                emailInputBaseBinding.removeButton.setOnClickListener(
                        new ShareRemoveClickListener(emailInputBaseBinding, this, i));
                return;
            }
            return;
        }
        AddEmailOrFaxViewHolder addEmailOrFaxViewHolder = (AddEmailOrFaxViewHolder) (!(b0Var instanceof AddEmailOrFaxViewHolder) ? null : b0Var);
        if (addEmailOrFaxViewHolder != null) {
            ViewDataBinding viewDataBinding = addEmailOrFaxViewHolder.binding;
            if (viewDataBinding == null) {
                return;
            }
            View root = viewDataBinding.mRoot;
            if (root == null) {
                return;
            }
            // The add row gets a fresh click listener on each bind, capturing i, its position at
            // that time.
            root.setOnClickListener(new View.OnClickListener() {
                // Adds a new row only when the previous row holds a valid entry
                @Override
                public final void onClick(View view) {
                    if (!ShareWithAdapter.this.shareWithMap.isEmpty()) {
                        CharSequence charSequence = ShareWithAdapter.this.shareWithMap.get(Integer.valueOf(i - 1));
                        // For example, with itemCount 2 and key 0 holding an entry, a click on the
                        // add row at position 1 raises itemCount to 3.
                        if (!(charSequence == null || charSequence.length() == 0)) {
                            ShareWithAdapter shareWithAdapter = ShareWithAdapter.this;
                            shareWithAdapter.itemCount++;
                            // Rebinding every row gives the add row its new position and the input
                            // rows fresh watchers and listeners.
                            shareWithAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // Reached when the map is empty or the row above the add row has no entry;
                    // itemCount is left unchanged.
                    ShareWithAdapter.this.listener.onAddClicked();
                }
            });
        }
    }
}
