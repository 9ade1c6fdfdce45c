/*
 * Holds the EmailInputBaseBinding of one editable share row. ShareWithAdapter attaches a text
 * watcher and a remove listener to that binding on each bind.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EmailInputBaseBinding;

public final class ShareVisitSummaryViewHolder extends RecyclerView.ViewHolder {
    public final EmailInputBaseBinding binding;

    public ShareVisitSummaryViewHolder(
            final EmailInputBaseBinding emailInputBaseBinding) {
        super(emailInputBaseBinding.mRoot);
        Intrinsics.checkNotNullParameter(emailInputBaseBinding, "binding");
        this.binding = emailInputBaseBinding;
    }
}
