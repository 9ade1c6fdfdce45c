/*
 * Wraps a provider model and its optional list of available dates as a list item, copying the
 * display fields out of the provider once in the constructor. matches compares identity fields
 * (provider id, visibility, offline state). equals and hashCode compare the wrapped provider, the
 * date list and the scheduled flag, so two items can match without being equal. As a ProviderInfo
 * it maps the address to the specialty and the accepting-new-patients flag to the offline state.
 */
package app.providers;

import app.provider.detail.ProviderInfo;
import app.state.ItemPredicate;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ProviderItem implements ItemPredicate, ProviderInfo {
    public final app.model.provider.Provider providerInfo;
    public final List<Date> providerDates;
    public final boolean isScheduled;
    public final String providerId;
    public final String name;
    public final String specialty;
    public final float rating;
    public final String imageUrl;
    public final boolean isOffline;
    public final String visibility;
    /**
     * Unlike the other copied fields, this one is not final. It starts as the provider's waiting
     * room count, or 0.
     */
    public int waitingRoomCount;
    public final boolean isNotNtn;
    public final String gender;
    public final List<Date> availableDates;
    public final app.model.provider.Provider rawProvider;
    public final boolean isScheduledCopy;

    @Override
    public boolean matches(Object other) {
        // The cast throws ClassCastException unless other is a ProviderItem.
        ProviderItem model = (ProviderItem) other;
        return Objects.equals(model.providerId, providerId)
                && Objects.equals(model.visibility, visibility)
                && model.isOffline == isOffline;
    }

    @SuppressWarnings("unchecked")
    public ProviderItem(app.model.provider.Provider providerInfo, List<? extends Date> providerDates, boolean isScheduled) {
        this.providerInfo = providerInfo;
        this.providerDates = (List<Date>) providerDates;
        this.isScheduled = isScheduled;
        String sourceId = providerInfo.getSourceId();
        // A provider without a source id falls back to its hash code as text. The id is never
        // null, but it is only as stable as that hash code.
        providerId = sourceId == null ? String.valueOf(providerInfo.hashCode()) : sourceId;
        name = providerInfo.getFullName();
        specialty = providerInfo.getSpecialty().getName();
        rating = providerInfo.getRating();
        providerInfo.hasImage();
        imageUrl = providerInfo.getImageUrl("LARGE");
        // Only the exact string OFFLINE sets isOffline; a null visibility gives false.
        isOffline = Objects.equals(providerInfo.getVisibility(), "OFFLINE");
        visibility = providerInfo.getVisibility();
        Integer count = providerInfo.getWaitingRoomCount();
        // A null count becomes 0, so getWaitingRoomCount never returns null.
        waitingRoomCount = count != null ? count : 0;
        isNotNtn = !providerInfo.isNTN();
        gender = providerInfo.getGender();
        availableDates = (List<Date>) providerDates;
        rawProvider = providerInfo;
        isScheduledCopy = isScheduled;
    }

    /** A provider with no dates, not scheduled. */
    public ProviderItem(app.model.provider.Provider providerInfo) {
        // The dates are null here; equals and hashCode both handle a null list.
        this(providerInfo, null, false);
    }

    /** A provider with the given dates, not scheduled. */
    public ProviderItem(app.model.provider.Provider providerInfo, List<? extends Date> providerDates) {
        this(providerInfo, providerDates, false);
    }

    // Default-argument constructor: bit 4 of defaults selects isScheduled = false; the dates are passed on as given
    @SuppressWarnings("unchecked")
    public ProviderItem(app.model.provider.Provider providerInfo, List list, boolean isScheduled, int defaults) {
        // For example, defaults 6 has bit 4 set and forces false, while defaults 2 keeps the flag
        // passed in.
        this(providerInfo, (List<? extends Date>) list, (defaults & 4) != 0 ? false : isScheduled);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isOffline() {
        return isOffline;
    }

    /** ProviderInfo's address line, which ProviderDetail fills with the specialty name. */
    @Override
    public String getAddress() {
        return specialty;
    }

    /** ProviderInfo's flag, which ProviderDetail fills with the offline state. */
    @Override
    public boolean isAcceptingNewPatients() {
        return isOffline;
    }

    @Override
    public String getSpecialty() {
        return specialty;
    }

    public Integer getWaitingRoomCount() {
        return waitingRoomCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProviderItem) {
                ProviderItem other = (ProviderItem) o;
                if (Objects.equals(providerInfo, other.providerInfo)
                        && Objects.equals(providerDates, other.providerDates)
                        && isScheduled == other.isScheduled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getRating() {
        return rating;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items get equal hashes. For example,
        // provider hash h, null dates and isScheduled true give (h*31 + 0)*31 + 1 = 961h + 1.
        int result = (providerInfo != null ? providerInfo.hashCode() : 0) * 31;
        result = (result + (providerDates != null ? providerDates.hashCode() : 0)) * 31;
        return result + (isScheduled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProvidersModel(providerInfo=" + providerInfo + ", providerDatesAvailable=" + providerDates
                + ", isScheduled=" + isScheduled + ")";
    }
}
