/*
 * Fills the three text views of an attachment card from an AttachmentReferenceModel held in the
 * inherited mViewModel field: the attachment's name, its size formatted through a string resource,
 * and its type. Binding follows the same flag protocol as the other implementations: setVariable
 * or invalidateAll set a dirty bit and request a rebind, and executeBindings takes and clears the
 * flags under the lock before writing. The view fields and mViewModel come from TripleTextBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

import app.model.Attachment;
import app.messages.detail.AttachmentReferenceModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AttachmentBinding extends TripleTextBinding {
  // bit 0: view model changed, bit 1: invalidate all
  public long mDirtyFlags = -1L;

  public final CardView mboundView0;

  public AttachmentBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots and no id map; slot 0 is the root card and slots 1 to 3 are the text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private AttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives slots 1, 3 and 2 in that order, so the argument order here, not the
    // slot numbers, fixes which view each parent field holds.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.actionText.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Defaults to 0, so with a null model the subtitle still shows the formatted resource string
    // with size 0 rather than being cleared.
    long viewModelAttachmentSize = 0L;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AttachmentReferenceModel viewModel = mViewModel;
    String viewModelAttachmentReferenceGetName = null;
    long changedFlags = dirtyFlags & 0x3L;
    String viewModelAttachmentType;
    String subtitleTextResourcesGetStringRStringAttachmentSizeViewModelAttachmentSize;

    if (changedFlags != 0) {
      Attachment viewModelAttachmentReference;
      // A null model leaves the name and type null, clearing the title and action texts.
      if (viewModel != null) {
        // read viewModel.attachmentReference
        viewModelAttachmentReference = viewModel.attachmentReference;
        // read viewModel.attachmentType
        viewModelAttachmentType = viewModel.attachmentType;
        // read viewModel.attachmentSize
        viewModelAttachmentSize = viewModel.attachmentSize;
      } else {
        viewModelAttachmentReference = null;
        viewModelAttachmentType = null;
      }

      // read viewModel.attachmentReference.getName()
      if (viewModelAttachmentReference != null) {
        viewModelAttachmentReferenceGetName = viewModelAttachmentReference.getName();
      }
      // The format pattern is read from the subtitle view's resources on every pass and gets the
      // size as a Long; with viewModel.attachmentSize of 2048 it is formatted with 2048.
      subtitleTextResourcesGetStringRStringAttachmentSizeViewModelAttachmentSize = String.format(subtitleText.getResources().getString(R.string.attachment_size), Long.valueOf(viewModelAttachmentSize));
    } else {
      subtitleTextResourcesGetStringRStringAttachmentSizeViewModelAttachmentSize = null;
      viewModelAttachmentType = null;
    }

    if (changedFlags != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelAttachmentReferenceGetName);
      TextViewBindingAdapter.setText(this.subtitleText, subtitleTextResourcesGetStringRStringAttachmentSizeViewModelAttachmentSize);
      TextViewBindingAdapter.setText(this.actionText, viewModelAttachmentType);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Id 6 is the only variable; it stores the model, sets the 0x1 bit, notifies with the same id
    // and requests a rebind, and any other id returns false.
    if (6 == variableId) {
      this.mViewModel = (AttachmentReferenceModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 is enough because executeBindings treats either bit as a full refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never force a rebind.
    return false;
  }
}
