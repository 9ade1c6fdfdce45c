/*
 * Reacts to CheckedValue refresh signals. For each value not yet consumed, it marks the value
 * checked, shows the swipe-refresh spinner and reloads practices with false. Values already marked
 * checked are skipped, so a value delivered again does nothing.
 */
package app.practices;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.CheckedValue;

import org.melvirio.virtualcare.practices.PracticesFragment;

public final class RefreshObserver implements Observer {
    public final /* synthetic */ PracticesFragment $fragment;

    public RefreshObserver(PracticesFragment practicesFragment) {
        this.$fragment = practicesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        CheckedValue checkedValue = (CheckedValue) o;
        // Each value is consumed only once.
        Object content;
        if (checkedValue.checked) {
            content = null;
        } else {
            checkedValue.checked = true;
            content = checkedValue.value;
        }
        Boolean bool = (Boolean) content;
        if (bool != null) {
            bool.booleanValue();
            SwipeRefreshLayout swipeRefreshLayout = PracticesFragment.getBinding(this.$fragment).swipeRefreshLayout;
            // The spinner is started by a runnable posted to the layout, which runs on the view's
            // message queue after this callback returns.
            swipeRefreshLayout.post(new StartRefreshRunnable(swipeRefreshLayout));
            this.$fragment.loadPractices(false);
        }
    }
}
