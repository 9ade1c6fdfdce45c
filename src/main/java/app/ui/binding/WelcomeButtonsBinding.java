/*
 * Abstract binding for a welcome screen that keeps its three buttons, its tab layout and its text
 * pager as fields, out of the nine views a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public abstract class WelcomeButtonsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final AppCompatButton guestLoginButton;
    @NonNull
    public final AppCompatButton createAccountButton;
    @NonNull
    public final TabLayout welcomeTabLayout;
    @NonNull
    public final ViewPager welcomeTextPager;

    /**
     * Arguments are matched by position. The animation, title text, guideline and fragment
     * container are passed in but not stored, and welcomeViewPager is stored as welcomeTextPager.
     * WelcomeScreenBinding fills the arguments from binding slots 1, 2, 8, 6, 7, 9, 5, 4 and 3.
     */
    public WelcomeButtonsBinding(final Object o, final View view, final int n, final LottieAnimationView lottieAnimationView, final TextView textView, final Guideline guideline, final AppCompatButton loginButton, final AppCompatButton guestLoginButton, final AppCompatButton createAccountButton, final FragmentContainerView fragmentContainerView, final TabLayout welcomeTabLayout, final ViewPager welcomeViewPager) {
        super(o, view, n);
        this.loginButton = loginButton;
        this.guestLoginButton = guestLoginButton;
        this.createAccountButton = createAccountButton;
        this.welcomeTabLayout = welcomeTabLayout;
        this.welcomeTextPager = welcomeViewPager;
    }
}
