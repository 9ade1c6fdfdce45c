/*
 * One-shot observer: on the first value from refreshState it ignores the Result's content and asks
 * the fragment to reload practices with false. It then removes itself, so later values start no
 * more loads.
 */
package app.practices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Result;

import org.melvirio.virtualcare.practices.PracticesFragment;

public final class PracticesLoadingObserver implements Observer {
    public final /* synthetic */ LiveData $refreshState;
    public final /* synthetic */ PracticesFragment $fragment;

    public PracticesLoadingObserver(LiveData liveData, PracticesFragment practicesFragment) {
        this.$refreshState = liveData;
        this.$fragment = practicesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Result result = (Result) o;
        this.$fragment.loadPractices(false);
        this.$refreshState.removeObserver(this);
    }
}
