/*
 * Holds the main screen's views: the bottom navigation, a movable restart button, the content
 * frame and the binding of the included toolbar. Callers reach the toolbar's own views through
 * mainToolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.melvirio.virtualcare.util.MovableFloatingActionButton;

public abstract class MainActivityBinding extends ViewDataBinding
{

    public final BottomNavigationView bottomNav;

    public final ConstraintLayout mainLayout;

    public final MovableFloatingActionButton restartFAB;

    public final FrameLayout contentFrame;

    public final ToolbarBinding3 mainToolbar;

    /**
     * Views arrive already found and cast by the subclass, and each one is stored unchanged with
     * no null check.
     */
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNav, ConstraintLayout mainLayout,
        FrameLayout navigationHostHolder, FragmentContainerView networkNotificationFragment, MovableFloatingActionButton restartFAB, FrameLayout contentFrame, ToolbarBinding3 mainToolbar)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.mainLayout = mainLayout;
        this.restartFAB = restartFAB;
        this.contentFrame = contentFrame;
        this.mainToolbar = mainToolbar;
    }
}
