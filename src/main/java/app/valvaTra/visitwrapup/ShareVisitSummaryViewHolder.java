package app.valvaTra.visitwrapup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EmailInputBaseBinding;

/**
 * Row with one email or fax input and a remove button, used at every ShareWithAdapter position but
 * the last.
 */
public final class ShareVisitSummaryViewHolder extends RecyclerView.b0 {
    public final EmailInputBaseBinding binding;

    public ShareVisitSummaryViewHolder(
            final EmailInputBaseBinding emailInputBaseBinding) {
        super(emailInputBaseBinding.e_3);
        l0.q.c.j.e(emailInputBaseBinding, "binding");
        this.binding = emailInputBaseBinding;
    }
}
