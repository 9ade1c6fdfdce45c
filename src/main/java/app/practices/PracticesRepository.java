/*
 * Keeps the last practices list and a LiveData that signals when the list should be reloaded.
 * refreshPractice, the PracticeRefreshTrigger hook, posts a CheckedValue of true that
 * RefreshObserver consumes once. findPractice looks up a practice by source id in the held list.
 */
package app.practices;

import app.disclaimer.SdkBridge;
import app.main.PracticeRefreshTrigger;
import androidx.lifecycle.MutableLiveData;

import app.state.CheckedValue;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PracticesRepository implements PracticeRefreshTrigger {
    public final SdkBridge awsdkRepository;
    public List<? extends app.model.scheduling.SchedulingOptions> practices;
    /**
     * Each signal is wrapped in a CheckedValue so an observer that gets the same value again
     * handles it only once.
     */
    public final MutableLiveData<CheckedValue<Boolean>> practicesState = new MutableLiveData<>();

    public PracticesRepository(SdkBridge sdkBridge, List list, int i) {
        // With bit 2 of i set, as the creator passes, the list argument is ignored and practices
        // starts as the empty list from CollectionsKt.emptyList().
        List emptyList = (i & 2) != 0 ? CollectionsKt.emptyList() : null;
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        Intrinsics.checkNotNullParameter(emptyList, "practices");
        this.awsdkRepository = sdkBridge;
        this.practices = emptyList;
    }

    @Override // app.main.PracticesRefreshTrigger
    public void refreshPractice() {
        // postValue can be called from any thread; the value is delivered on the main thread, and
        // several posts before delivery collapse into the last one.
        this.practicesState.postValue(new CheckedValue<>(Boolean.TRUE));
    }

    /**
     * Linear scan that returns the first practice with an equal source id, or null when the list
     * is empty or nothing matches; areEqual also matches null to null.
     */
    public final app.model.scheduling.SchedulingOptions findPractice(String sourceId) {
        Iterator<? extends app.model.scheduling.SchedulingOptions> iterator = this.practices.iterator();
        while (iterator.hasNext()) {
            app.model.scheduling.SchedulingOptions practice = iterator.next();
            if (Intrinsics.areEqual(practice.getSourceId(), sourceId)) {
                return practice;
            }
        }
        return null;
    }
}
