/*
 * Binds the FAQ answer card. setVariable stores a FaqQuestion and marks it dirty, and
 * executeBindings later copies its title into titleText and its answer into bodyText. Both
 * setVariable and invalidateAll call requestRebind. The flags they set are read and cleared under
 * the object's lock at the start of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.answer.FaqQuestion;
import org.melvirio.android.ascn.onlinecare.R;

public class AnswerBinding extends AnswerBaseBinding  {

    /**
     * Places the guideline and the two icons in slots 3 to 5. Slots 0 to 2 are the card and the
     * two labels, six slots in all.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.vertical_guide, 3);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.showAnswerIcon, 4);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.hideAnswerIcon, 5);
    }
    // views
    @NonNull
    public final CardView answerCard;

    public AnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }
    private AnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (Guideline) bindings[3]
            );
        this.bodyText.setTag(null);
        this.answerCard = (CardView) bindings[0];
        this.answerCard.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass, which writes null into both labels if no answer has been set by
        // then.
        invalidateAll();
    }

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
        // Only variable id 28 is accepted. The cast throws ClassCastException for a value that is
        // not a FaqQuestion, while null is allowed.
        if (28 == variableId) {
            mAnswer = (FaqQuestion) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(28);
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
            // Taking and clearing the flags together lets a change made during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAnswer = null;
        app.answer.FaqQuestion Answer = mAnswer;
        java.lang.String AnswerQuestion = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null answer both strings stay null, so the labels are cleared rather than
            // left showing the previous question.
            if (Answer != null) {
                // read Answer.title
                AnswerQuestion = Answer.title;
                // read Answer.answer
                viewModelAnswer = Answer.answer;
            }
        }
        // For example, after setVariable the flags are 0x1 and 0x1 & 0x3 is 1, so both labels are
        // written. When the flags are 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.bodyText, viewModelAnswer);
            TextViewBindingAdapter.setText(this.titleText, AnswerQuestion);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
