package app.practices;

import app.disclaimer.SdkBridge;
import app.main.PracticesRefreshTrigger;
import androidx.lifecycle.MutableLiveData;

import app.state.CheckedValue;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the practices list and signals refresh requests through practicesState.
 */
public final class PracticesRepository implements PracticesRefreshTrigger {
    public final SdkBridge awsdkRepository;
    public List<? extends h0.b.a.f.c0.c> practices;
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
        // Each request is a new CheckedValue, so RefreshObserver acts on it once. Posting lets
        // this be called from any thread.
        this.practicesState.postValue(new CheckedValue<>(Boolean.TRUE));
    }

    /**
     * Returns the first practice whose sourceId matches, or null when none does.
     */
    public final h0.b.a.f.c0.c findPractice(String sourceId) {
        Iterator<? extends h0.b.a.f.c0.c> iterator = this.practices.iterator();
        while (iterator.hasNext()) {
            h0.b.a.f.c0.c practice = iterator.next();
            if (Intrinsics.areEqual(practice.getSourceId(), sourceId)) {
                return practice;
            }
        }
        return null;
    }
}
