/*
 * Immutable value for one row of a provider detail list. It holds a header, a detail text and a
 * colour resource, and its equality, hashing and text form are built from all three fields.
 */
package app.provider.detail;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderDetailListItem {

    public final String header;
    public final String detail;
    public final int color;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProviderDetailListItem) {
                ProviderDetailListItem providerDetailListItem = (ProviderDetailListItem) obj;
                if (Intrinsics.areEqual(this.header, providerDetailListItem.header) && Intrinsics.areEqual(this.detail, providerDetailListItem.detail) && this.color == providerDetailListItem.color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String header = this.header;
        int detailHash = 0;
        int hashCode = (header != null ? header.hashCode() : 0) * 31;
        String detail = this.detail;
        if (detail != null) {
            detailHash = detail.hashCode();
        }
        return ((hashCode + detailHash) * 31) + this.color;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ProviderDetailListItem(header=");
        builder.append(this.header);
        builder.append(", detail=");
        builder.append(this.detail);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(")");
        return builder.toString();
    }

    /**
     * A null header or detail makes checkNotNullParameter throw before any field is set.
     */
    public ProviderDetailListItem(String header, String detail, int color, int defaultsMask) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(detail, "detail");
        // bit 4 of the mask means no colour was given, so white is used
        color = (defaultsMask & 4) != 0 ? android.R.color.white : color;
        this.header = header;
        this.detail = detail;
        this.color = color;
    }
}
