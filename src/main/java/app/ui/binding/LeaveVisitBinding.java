/*
 * Concrete binding for the leave-visit layout: a ConstraintLayout root with a provider logo, a
 * message label, a Lottie loading view, a horizontal guideline and the leave-visit button. The
 * constructor maps these into slots, passes them to the base class in its parameter order and tags
 * the root with this binding. No variable is bound, so invalidateAll() sets one dirty bit and
 * executeBindings() only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.melvirio.android.ascn.onlinecare.R;

public class LeaveVisitBinding extends BaseLeaveVisitBinding {

    /**
     * Slot 0 is the root; slots 1 to 5 are the logo, the message label, the loading view, the
     * guideline and the button.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ascensionProviderLogo, 1);
        sViewsWithIds.put(R.id.providerMessageLabel, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.horizontal_guide, 4);
        sViewsWithIds.put(R.id.leaveVisitButton, 5);
    }

    public LeaveVisitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LeaveVisitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the providerMessageLabel view, reaches the base as loadingText and is stored
        // there as providerMessageLabel. Slot 3 becomes loadingView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (Guideline) bindings[4], (AppCompatButton) bindings[5], (LottieAnimationView) bindings[3], (AppCompatTextView) bindings[2]);
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
