/*
 * Abstract base for a three-text binding (title, subtitle and action) that also carries an
 * AttachmentReferenceModel. The views are final and set once from the subclass constructor.
 * mViewModel is a plain public field, so assigning it does not by itself schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.messages.detail.AttachmentReferenceModel;

public abstract class TripleTextBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    public AttachmentReferenceModel mViewModel;
    public final AppCompatTextView actionText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public TripleTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
