/*
 * Holds two provider lists with three quota numbers, and offers steps that reshape provider lists.
 * fillToQuota takes any filter, for example isOnline through OnlineProviderPredicate, and changes
 * the lists it is given. markLowLoadBusyProviders changes the provider objects themselves.
 */
package app.state;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.providers.ProviderItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderPool {
    public final List<ProviderItem> amgProviders;
    public final List<ProviderItem> ocgProviders;
    public final int primaryQuota;
    public final int reserveQuota;
    public final int secondaryQuota;

    // Moves providers matching the filter from nextProvs to curProvs until curProvs holds quota matching ones.
    public final void fillToQuota(Function1<? super ProviderItem, Boolean> provFilter, List<ProviderItem> curProvs, List<ProviderItem> nextProvs, int quota) {
        // Each round counts the matches in curProvs again from scratch and moves the first
        // remaining match in nextProvs to the end of curProvs. With quota 2, curProvs holding one
        // match and nextProvs [a no, b yes, c yes], b moves and c stays. The method stops at once
        // when nextProvs has no match or when quota is already met, and that includes a quota of
        // zero or below.
        int index = 0;
        Iterator<ProviderItem> it = nextProvs.iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (provFilter.invoke(it.next()).booleanValue()) {
                break;
            } else {
                index++;
            }
        }
        while (index != -1) {
            List<ProviderItem> matching = new ArrayList<>();
            for (ProviderItem element : curProvs) {
                if (provFilter.invoke(element).booleanValue()) {
                    matching.add(element);
                }
            }
            if (matching.size() >= quota) {
                return;
            }
            curProvs.add(nextProvs.remove(index));
            Iterator<ProviderItem> it2 = nextProvs.iterator();
            index = 0;
            while (true) {
                if (!it2.hasNext()) {
                    index = -1;
                    break;
                } else if (provFilter.invoke(it2.next()).booleanValue()) {
                    break;
                } else {
                    index++;
                }
            }
        }
    }

    // Busy or on-call providers with an empty waiting room are counted as having one waiting.
    public final void markLowLoadBusyProviders(List<ProviderItem> providers) {
        Iterator<ProviderItem> it = providers.iterator();
        while (it.hasNext()) {
            ProviderItem provider = it.next();
            // Only a visibility exactly equal to WEB_BUSY or ON_CALL qualifies. A count below 1
            // becomes 1.
            if ((Intrinsics.areEqual(provider.visibility, "WEB_BUSY") || Intrinsics.areEqual(provider.visibility, "ON_CALL")) && provider.getWaitingRoomCount().intValue() < 1) {
                provider.waitingRoomCount = 1;
            }
        }
    }

    public ProviderPool(int primaryQuota, int secondaryQuota, int reserveQuota, List amgProviders, List ocgProviders, int defaultsMask) {
        Intrinsics.checkNotNullParameter(amgProviders, "amgProviders");
        Intrinsics.checkNotNullParameter(ocgProviders, "ocgProviders");
        // Each set bit replaces its argument with a default: bit 1 gives primary 8, bit 2 gives
        // secondary 3, and bit 4 gives reserve 1. Mask 7 ignores all three quota arguments.
        this.primaryQuota = (defaultsMask & 1) != 0 ? 8 : primaryQuota;
        this.secondaryQuota = (defaultsMask & 2) != 0 ? 3 : secondaryQuota;
        this.reserveQuota = (defaultsMask & 4) != 0 ? 1 : reserveQuota;
        this.amgProviders = amgProviders;
        this.ocgProviders = ocgProviders;
    }

    /** The pools with the default quotas: primary 8, secondary 3, reserve 1. */
    public ProviderPool(List ocgProviders, List amgProviders) {
        this(0, 0, 0, amgProviders, ocgProviders, 7);
    }

    public final boolean isOnline(ProviderItem provider) {
        // Any visibility other than exactly OFFLINE, null included, counts as online.
        return !Intrinsics.areEqual(provider.visibility, "OFFLINE");
    }
}
