/*
 * Three shared predicates over ProviderItem, picked by index: female, male or WEB_AVAILABLE
 * providers, each also requiring a waiting room count of zero.
 */
package unnamed;

import app.providers.ProviderItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileFilter extends Lambda<Boolean> implements Function1<ProviderItem, Boolean> {
    public static final ProfileFilter FEMALE_FILTER = new ProfileFilter(0);
    public static final ProfileFilter MALE_FILTER = new ProfileFilter(1);
    public static final ProfileFilter WEB_AVAILABLE_FILTER = new ProfileFilter(2);
    public final int filterIndex;

    public ProfileFilter(int index) {
        super(1);
        this.filterIndex = index;
    }

    @Override
    public final Boolean invoke(ProviderItem it) {
        switch (filterIndex) {
            case 0:
                // Intrinsics.areEqual is null-safe, so a null gender or visibility simply fails
                // the match; the comparison is exact, so "female" in lower case fails too.
                return Intrinsics.areEqual(it.gender, "FEMALE") && it.getWaitingRoomCount().intValue() == 0;
            case 1:
                return Intrinsics.areEqual(it.gender, "MALE") && it.getWaitingRoomCount().intValue() == 0;
            case 2:
                return Intrinsics.areEqual(it.visibility, "WEB_AVAILABLE") && it.getWaitingRoomCount().intValue() == 0;
            default:
                throw null;
        }
    }
}
