/*
 * Concrete welcome screen binding that maps ten views, passes nine of them to
 * WelcomeButtonsBinding and keeps the root layout itself. It has no bound expressions: setVariable
 * reports every id as handled, and the dirty flag only tracks whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import org.melvirio.android.ascn.onlinecare.R;

public class WelcomeScreenBinding extends WelcomeButtonsBinding {
    /**
     * Maps each child view id to slots 1 to 9; slot 0, the root, is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        WelcomeScreenBinding.sViewsWithIds.put(R.id.animation_view, 1);
        WelcomeScreenBinding.sViewsWithIds.put(R.id.ascensionTitle, 2);
        WelcomeScreenBinding.sViewsWithIds.put(R.id.welcomeTextPager, 3);
        WelcomeScreenBinding.sViewsWithIds.put(R.id.welcomeTabLayout, 4);
        WelcomeScreenBinding.sViewsWithIds.put(R.id.network_notification_fragment, 5);
        WelcomeScreenBinding.sViewsWithIds.put(R.id.loginButton, 6);
        WelcomeScreenBinding.sViewsWithIds.put(R.id.guestLoginButton, 7);
        WelcomeScreenBinding.sViewsWithIds.put(R.id.buttonGuide, 8);
        WelcomeScreenBinding.sViewsWithIds.put(R.id.createAccountButton, 9);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public WelcomeScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        // Ten slots: the root plus the nine ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, WelcomeScreenBinding.sViewsWithIds));
    }

    // The views are mapped before the super call, so they are passed in through this constructor.
    private WelcomeScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count is 0 because nothing is observed. For the same reason, onFieldChange() always
        // returns false.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[2],
                (Guideline) bindings[8], (AppCompatButton) bindings[6], (AppCompatButton) bindings[7],
                (AppCompatButton) bindings[9], (FragmentContainerView) bindings[5], (TabLayout) bindings[4],
                (ViewPager) bindings[3]);
        // All bits stay set until the invalidateAll call below replaces them with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout once it has been mapped.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding return this instance for the root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag makes hasPendingBindings
            // false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. Setting it to 1 marks a pending bind, which executeBindings() clears without
            // writing any view.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only from invalidateAll until the next executeBindings.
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
