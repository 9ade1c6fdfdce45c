/*
 * Immutable provider summary for the detail screen. Its constructor derives every display string
 * from a ProviderDetails, an optional CostEstimate, an optional list of appointment dates and an
 * availability flag. Parceling writes only those four inputs, and the creator rebuilds the object
 * through the constructor, so derived fields are recomputed after unparceling. Because of that,
 * writeToParcel and createFromParcel must keep the same field order.
 */
package org.melvirio.virtualcare.providers.detail;

import android.os.Parcel;
import android.os.Parcelable;

import app.provider.detail.ProviderInfo;

import app.model.provider.CostEstimate;
import app.model.provider.ProviderDetails;
import app.model.Named;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderDetail implements ProviderInfo, Parcelable {
    public static final Parcelable.Creator<ProviderDetail> CREATOR = new ProviderDetailCreator();
    public final ProviderDetails provider;
    public final CostEstimate costEstimate;
    /**
     * This may be null. The dates field points at the same list object.
     */
    public final List<Date> appointmentDates;
    public final boolean hasAvailability;
    public final String greeting;
    /**
     * Null when no estimate is given. The detail fragment falls back to 1.0 in that case.
     */
    public final Double cost;
    public final String formattedCost;
    public final String yearsExperience;
    public final String spokenLanguages;
    public final String education;
    public final boolean isNotNtn;
    public final boolean isOnline;
    public final String fullName;
    public final String specialtyName;
    public final float rating;
    public final String imageUrl;
    public final boolean isOffline;
    public final String visibility;
    public final Integer waitingRoomCount;
    public final List<Date> dates;
    public final boolean availabilityFlag;

    public ProviderDetail(ProviderDetails providerDetails, CostEstimate costEstimate, List<? extends Date> list, boolean z) {
        Double costValue;
        Intrinsics.checkNotNullParameter(providerDetails, "provider");
        this.provider = providerDetails;
        this.costEstimate = costEstimate;
        this.appointmentDates = (List<Date>) list;
        this.hasAvailability = z;
        this.fullName = providerDetails.getFullName();
        String textGreeting = this.provider.getTextGreeting();
        // A null or empty greeting is shown as "-".
        this.greeting = (textGreeting == null || textGreeting.length() == 0) ? "-" : this.provider.getTextGreeting();
        CostEstimate costEstimate2 = this.costEstimate;
        if (costEstimate2 != null) {
            costValue = Double.valueOf(costEstimate2.getCost());
        } else {
            costValue = null;
        }
        this.cost = costValue;
        CostEstimate costEstimate3 = this.costEstimate;
        this.formattedCost = costEstimate3 != null ? costEstimate3.getFormattedCost() : null;
        this.yearsExperience = String.valueOf(this.provider.getYearsExperience());
        Iterable<? extends Named> spokenLanguages = this.provider.getSpokenLanguages();
        String str = null;
        if (spokenLanguages != null) {
            Collection<String> arrayList = new ArrayList<>();
            for (Named language : spokenLanguages) {
                String name = language.getName();
                if (name != null) {
                    arrayList.add(name);
                }
            }
            // Names are joined with "," and no prefix or postfix. A limit of -1 means nothing is
            // truncated, so "..." never appears. Example: English, a null name, Spanish gives
            // "English,Spanish". A null language list leaves the field null, while an empty list
            // gives "".
            str = CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null);
        }
        this.spokenLanguages = str;
        StringBuilder sb = new StringBuilder();
        sb.append(this.provider.getSchoolName());
        sb.append(", ");
        sb.append(this.provider.getGraduatingYear());
        // StringBuilder appends null as the text "null". Example: a missing school name with year
        // 2005 gives "null, 2005".
        this.education = sb.toString();
        if (this.provider.getSourceId() == null) {
            String.valueOf(this.provider.hashCode());
        }
        // getSpecialty() must return non-null here, otherwise the constructor throws.
        this.specialtyName = this.provider.getSpecialty().getName();
        this.rating = this.provider.getRating();
        this.provider.hasImage();
        this.imageUrl = this.provider.getImageUrl("LARGE");
        this.visibility = this.provider.getVisibility();
        this.waitingRoomCount = this.provider.getWaitingRoomCount();
        this.provider.getGender();
        this.dates = this.appointmentDates;
        this.availabilityFlag = this.hasAvailability;
        boolean z2 = false;
        // Both flags come from one exact match on "OFFLINE" and are always opposites. areEqual is
        // null-safe, so a null visibility makes isOnline true.
        this.isOffline = Intrinsics.areEqual(this.visibility, "OFFLINE");
        this.isNotNtn = !this.provider.isNTN();
        if (!Intrinsics.areEqual(this.visibility, "OFFLINE")) {
            z2 = true;
        }
        this.isOnline = z2;
    }

    public ProviderDetails getProvider() {
        return this.provider;
    }

    public String getGreeting() {
        return this.greeting;
    }

    public String getFormattedCost() {
        return this.formattedCost;
    }

    public String getYearsExperience() {
        return this.yearsExperience;
    }

    public String getSpokenLanguages() {
        return this.spokenLanguages;
    }

    public String getEducation() {
        return this.education;
    }

    public boolean isNotNtn() {
        return this.isNotNtn;
    }

    public boolean isOnline() {
        return this.isOnline;
    }

    public String getSpecialtyName() {
        return this.specialtyName;
    }

    public String getVisibility() {
        return this.visibility;
    }

    public Integer getWaitingRoomCount() {
        return this.waitingRoomCount;
    }

    public List<Date> getDates() {
        return this.dates;
    }

    public boolean getAvailabilityFlag() {
        return this.availabilityFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getAddress() {
        return this.specialtyName;
    }

    @Override
    public String getName() {
        return this.fullName;
    }

    @Override
    public float getRating() {
        return this.rating;
    }

    @Override
    public String getSpecialty() {
        return this.imageUrl;
    }

    @Override
    public boolean isAcceptingNewPatients() {
        return this.isOffline;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Write order: provider, cost estimate, a list marker with its size and dates, then the
        // availability int.
        parcel.writeParcelable(this.provider, i);
        parcel.writeParcelable(this.costEstimate, i);
        Collection<Date> collection = this.appointmentDates;
        boolean z = false;
        // The 1 or 0 marker lets the reader tell a null list from an empty one. Only when the
        // marker is 1 are a size and that many dates written.
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            for (Date date : collection) {
                parcel.writeSerializable(date);
            }
        } else {
            parcel.writeInt(0);
        }
        if (this.hasAvailability) {
            z = true;
        }
        parcel.writeInt(z ? 1 : 0);
    }

    public static final class ProviderDetailCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Fields are read in exactly the order writeToParcel wrote them. ProviderDetail's
            // class loader is used to find the parcelable classes.
            ProviderDetails providerDetails = (ProviderDetails) in.readParcelable(ProviderDetail.class.getClassLoader());
            CostEstimate costEstimate = (CostEstimate) in.readParcelable(ProviderDetail.class.getClassLoader());
            ArrayList<Date> list;
            if (in.readInt() != 0) {
                int size = in.readInt();
                list = new ArrayList<>(size);
                // Counts down from the written size, reading one serialized Date per step.
                for (; size != 0; size--) {
                    list.add((Date) in.readSerializable());
                }
            } else {
                list = null;
            }
            boolean hasAvailability = in.readInt() != 0;
            // Going back through the constructor recomputes every derived field. The constructor
            // throws if the provider read back is null.
            return new ProviderDetail(providerDetails, costEstimate, list, hasAvailability);
        }

        @Override
        public Object[] newArray(int size) {
            return new ProviderDetail[size];
        }
    }
}
