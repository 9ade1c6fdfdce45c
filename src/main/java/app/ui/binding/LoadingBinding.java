/*
 * Concrete binding for a loading screen with an animation and a message text; it writes nothing to
 * its views. The constructor maps three views, passes the animation and the message to
 * BaseLoadingBinding and keeps the container itself. mDirtyFlags uses only bit 0, which
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.melvirio.android.ascn.onlinecare.R;

public class LoadingBinding extends BaseLoadingBinding {
    /**
     * Slots 1 and 2 hold the animation and message views; slot 0 is the container, which is found
     * by its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayoutCompat loadingContainer;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(org.melvirio.android.ascn.onlinecare.R.id.loadingView, 1);
        LoadingBinding.sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.loadingViewMsg, 2);
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, LoadingBinding.sViewsWithIds));
    }

    // The views are mapped before the super call, so they are passed in through this constructor.
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        (this.loadingContainer = (LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout has no expressions to evaluate, so a pass only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a pending pass; hasPendingBindings stays true until executeBindings
            // runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
