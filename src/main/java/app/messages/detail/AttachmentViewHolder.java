/*
 * Displays one attachment row by binding an AttachmentReferenceModel through the base
 * BindingViewHolder, then placing a type-dependent icon at the left of the row's action text. The
 * base bind always runs first, and the switch on the type string picks the PDF, image or document
 * icon. Every branch, default included, sets exactly one drawable, so a recycled holder never
 * keeps the icon from its previous row.
 */
package app.messages.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.ui.binding.TripleTextBinding;

import org.melvirio.android.ascn.onlinecare.R;

public final class AttachmentViewHolder extends BindingViewHolder<AttachmentReferenceModel> {
    public final TripleTextBinding binding;

    @Override
    public ViewDataBinding getBinding() {
        return this.binding;
    }

    @Override
    public void bind(AttachmentReferenceModel attachmentReferenceModel) {
        Drawable drawable;
        super.bind(attachmentReferenceModel);
        String str = attachmentReferenceModel.attachmentType;
        // String switch uses equals, so matching is exact and case-sensitive: "pdf" or "jpg" fall
        // to the default; the type must be non-null, since switching on a null String throws
        // NullPointerException.
        switch (str) {
            case "PDF": {
                View view = this.binding.getRoot();
                Context context = view.getContext();
                drawable = context.getResources().getDrawable(R.drawable.ic_pdf, null);
                // The three null slots clear top, right and bottom drawables, and the icon is
                // drawn at its intrinsic size.
                this.binding.actionText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            }
            // PNG and JPEG share the image icon.
            case "PNG":
            case "JPEG": {
                View view = this.binding.getRoot();
                Context context = view.getContext();
                drawable = context.getResources().getDrawable(R.drawable.ic_image, null);
                this.binding.actionText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            }
            // This case yields the same icon as the default path below.
            case "DOCX": {
                View view = this.binding.getRoot();
                Context context = view.getContext();
                drawable = context.getResources().getDrawable(R.drawable.ic_doc, null);
                this.binding.actionText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            }
            default:
                break;
        }
        // Any other type gets the document icon
        View view = this.binding.getRoot();
        Context context = view.getContext();
        drawable = context.getResources().getDrawable(R.drawable.ic_doc, null);
        this.binding.actionText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * i is passed unchanged to BindingViewHolder, and the typed binding is kept here so bind can
     * reach actionText.
     */
    public AttachmentViewHolder(TripleTextBinding tripleTextBinding, int i) {
        super(tripleTextBinding, i);
        this.binding = tripleTextBinding;
    }
}
