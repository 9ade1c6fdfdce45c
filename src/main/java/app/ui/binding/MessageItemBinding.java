/*
 * Binds one inbox message row. The constructor maps 18 views, passes them to the base class and
 * clears the tags of the six text views and the root. setVariable stores a Message in mViewModel,
 * and both it and invalidateAll set a dirty bit and call requestRebind. executeBindings then takes
 * and clears the flags under the object's lock and copies the message's strings into the six text
 * views, writing the date to two of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.inbox.Message;
import org.melvirio.android.ascn.onlinecare.R;

public class MessageItemBinding extends GuidelineLayoutBinding  {

    /**
     * The leave-behind container and icon, row, message icons, guidelines, placeholder and
     * attachment icon fill slots 7 to 17. Slots 1 to 6 are text views and slot 0 is the
     * FrameLayout root.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.inboxLeaveBehindContainer, 7);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.inboxLeaveBehindIcon, 8);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.inboxRow, 9);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.messageIcon, 10);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.messageIc, 11);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.vertical_guide, 12);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.horizontal_guide, 13);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.vertical_guide_2, 14);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.placeHolder, 15);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.attachment_guide, 16);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.attachmentIcon, 17);
    }
    // views
    @NonNull
    public final FrameLayout mRootLayout;

    public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 18 slots, one more than the highest slot index in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIds));
    }
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slot indexes appear
        // out of sequence here. Swapping two arguments of the same type would still compile but
        // would bind the wrong view.
        super(bindingComponent, root, 0
            , (Guideline) bindings[16]
            , (ImageView) bindings[17]
            , (AppCompatTextView) bindings[6]
            , (Guideline) bindings[13]
            , (RelativeLayout) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[11]
            , (FrameLayout) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[15]
            , (AppCompatTextView) bindings[5]
            , (Guideline) bindings[12]
            , (Guideline) bindings[14]
            );
        // The tags cleared here belong to the seven views read by slot without being named in
        // sViewIds: the root and the six texts.
        this.titleText.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.secondaryText.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        // Storing this binding under the dataBinding key lets the library find it from the row's
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing, which drops the all-ones start value. Since
     * 0x2 falls inside the 0x3 mask in executeBindings(), the next pass writes every text even when no Message
     * has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. A value that is not a Message makes the cast throw, and
        // null clears every text on the next pass.
        if (20 == variableId) {
            mViewModel = (Message) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Reports the change of variable 20 to listeners registered on this binding.
            notifyPropertyChanged(20);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock keeps a change made mid-pass
            // pending for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDate = null;
        java.lang.String viewModelBodyPreview = null;
        java.lang.String viewModelSubject = null;
        app.inbox.Message viewModel = mViewModel;
        java.lang.String viewModelSenderInitial = null;
        java.lang.String viewModelSenderName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All five strings stay null when no message is set.
                if (viewModel != null) {
                    // read viewModel.bodyPreview
                    viewModelBodyPreview = viewModel.bodyPreview;
                    // read viewModel.subject
                    viewModelSubject = viewModel.subject;
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                    // read viewModel.senderInitial
                    viewModelSenderInitial = viewModel.senderInitial;
                    // read viewModel.senderName
                    viewModelSenderName = viewModel.senderName;
                }
        }
        // For example, setVariable leaves 0x1 and 0x1 & 0x3 = 1, so all six views are written. The
        // date goes to both secondaryText and actionText.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelBodyPreview);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSenderName);
            TextViewBindingAdapter.setText(this.bodyText, viewModelSenderInitial);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelDate);
            TextViewBindingAdapter.setText(this.actionText, viewModelDate);
            TextViewBindingAdapter.setText(this.footerText, viewModelSubject);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
