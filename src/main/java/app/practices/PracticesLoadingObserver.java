package app.practices;

import androidx.lifecycle.LiveData;

import g0.o.c0;

import org.melvirio.virtualcare.practices.PracticesFragment;

/**
 * One-shot observer: reloads practices on the first value it gets and ignores the value's content.
 */
public final class PracticesLoadingObserver implements c0 {
    public final /* synthetic */ LiveData $refreshState;
    public final /* synthetic */ PracticesFragment $fragment;

    public PracticesLoadingObserver(LiveData liveData, PracticesFragment practicesFragment) {
        this.$refreshState = liveData;
        this.$fragment = practicesFragment;
    }

    @Override // g0.o.c0
    public void d(Object o) {
        Object value = ((l0.f) o).a_4;
        this.$fragment.loadPractices(false);
        // Removing itself keeps loadPractices to one call per registration.
        this.$refreshState.removeObserver(this);
    }
}
