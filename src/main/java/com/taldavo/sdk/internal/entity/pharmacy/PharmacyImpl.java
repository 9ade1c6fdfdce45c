/*
 * Describes one pharmacy location from the server, with contact details, an address, coordinates
 * and a distance, and exposes it through the ProviderLocation interface. Whether the pharmacy is
 * active is derived from deleteDate rather than stored, and its id prefers the idJson value over
 * the id held by the base entity.
 */
package com.taldavo.sdk.internal.entity.pharmacy;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.Id;

import app.model.Address;
import app.model.location.ProviderLocation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyImpl extends AbsIdEntity implements ProviderLocation {

    public static final AbsParcelableEntity.ParcelableEntityCreator<PharmacyImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(PharmacyImpl.class);

    @Expose
    @SerializedName("idJson")
    private Id jsonId;
    /**
     * deleteDate null or empty if active
     * deleteDate set if inactive
     */
    @Expose
    @SerializedName("deleteDate")
    private String deleteDate;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("formattedPhone")
    private String formattedPhone;
    @Expose
    @SerializedName("fax")
    private String fax;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("address")
    private AddressImpl address;
    /**
     * Coordinates are held as float, while distance keeps double precision.
     */
    @Expose
    @SerializedName("longitude")
    private float longitude;
    @Expose
    @SerializedName("latitude")
    private float latitude;
    @Expose
    @SerializedName("distance")
    private double distance;

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    @Override
    public String getFormattedPhone() {
        return formattedPhone;
    }

    @Override
    public float getLongitude() {
        return longitude;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so those give true, while
     * any other value, even a single space, gives false.
     */
    public boolean isActive() {
        return TextUtils.isEmpty(deleteDate);
    }

    @Override
    public Address getAddress() {
        return address;
    }

    @Override
    public float getLatitude() {
        return latitude;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    /**
     * When idJson was present in the JSON, that Id wins; otherwise the inherited id is returned,
     * so callers see one id either way.
     */
    @Override
    public Id getId() {
        return jsonId == null ? super.getId() : jsonId;
    }
}
