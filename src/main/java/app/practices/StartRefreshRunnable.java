/*
 * Runnable that turns on the refreshing spinner of the given SwipeRefreshLayout when run;
 * RefreshObserver posts it to that layout.
 */
package app.practices;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StartRefreshRunnable implements Runnable {
    public final /* synthetic */ SwipeRefreshLayout $this_apply;

    public StartRefreshRunnable(SwipeRefreshLayout swipeRefreshLayout) {
        this.$this_apply = swipeRefreshLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_apply.setRefreshing(true);
    }
}
