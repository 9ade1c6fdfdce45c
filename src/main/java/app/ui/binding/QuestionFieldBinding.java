/*
 * Binds a TriageQuestionItem to a question row. btnTVHeading shows the question text, and the
 * question type decides whether additionalInfoLayout or dropDownLayout is visible. setVariable()
 * stores the item and sets bit 1, and invalidateAll() sets bit 2. executeBindings() reads the item
 * once per pass and updates the heading and both visibilities together. The views and the
 * mViewModel field come from AutoCompleteFormBinding, which receives the mapped slots in its
 * constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

import app.valvaTra.triage.TriageQuestionItem;
import app.valvaTra.triage.TriageQuestionType;

public class QuestionFieldBinding extends AutoCompleteFormBinding {

    /**
     * Only slots 4 and 5, the question edit text and the yes/no drop-down, are found by id. The
     * root and slots 1 to 3 are found through their layout binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questionEditText, 4);
        sViewsWithIds.put(R.id.questionYesNoDropDown, 5);
    }

    public QuestionFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private QuestionFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (VirtualCareEditText) bindings[4], (TextInputLayout) bindings[2], (TextView) bindings[1], (VirtualCareAutoCompleteEditText) bindings[5], (LinearLayout) bindings[0], (TextInputLayout) bindings[3]);
        // All bits are set first. The invalidateAll() call below then replaces them with bit 2, so the first
        // pass of executeBindings() sets every view.
        mDirtyFlags = -1L;
        additionalInfoLayout.setTag(null);
        btnTVHeading.setTag(null);
        containerView.setTag(null);
        dropDownLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String str;
        int visibility1;
        int visibility2;
        boolean isText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock means a setVariable() during this pass
            // schedules a new pass instead of being lost.
            mDirtyFlags = 0L;
        }
        TriageQuestionItem model = this.mViewModel;
        TriageQuestionType triageQuestionType = null;
        str = null;
        visibility1 = 0;
        visibility2 = 0;
        // Bit 1 is set when viewModel is assigned and bit 2 is set by invalidateAll(). Either bit triggers a
        // full refresh.
        long changedFlags = (dirtyFlags & 3L);
        if (changedFlags != 0L) {
            if (model != null) {
                str = model.question;
                triageQuestionType = model.type;
            }
            // A null model leaves the type null, so it counts as not free text.
            isText = triageQuestionType == TriageQuestionType.FREE_TEXT || triageQuestionType == TriageQuestionType.LARGE_FREE_TEXT;
            if (changedFlags != 0L) {
                dirtyFlags |= isText ? 8L : 4L;
                dirtyFlags |= isText ? 32L : 16L;
            }

            // free-text questions show the text input, the others the yes/no drop-down
            visibility1 = isText ? 0 : 8;
            visibility2 = isText ? 8 : 0;
        }
        // Example: a LARGE_FREE_TEXT question gives visibility1 0 (View.VISIBLE) for
        // additionalInfoLayout and visibility2 8 (View.GONE) for dropDownLayout. A null model or
        // any other type swaps these values, and a null model also sets a null heading.
        if ((dirtyFlags & 3L) != 0L) {
            additionalInfoLayout.setVisibility(visibility1);
            TextViewBindingAdapter.setText(btnTVHeading, str);
            dropDownLayout.setVisibility(visibility2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 32 is accepted. Any other id returns false without marking anything
        // dirty.
        if (32 == variableId) {
            mViewModel = (TriageQuestionItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            // Property 32 is announced before requestRebind() schedules the pass that reads the
            // new model.
            notifyPropertyChanged(32);
            requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
