/*
 * Holds what a connecting screen displays: string resource ids for the primary, sub and cancel
 * texts, icon and animation color resource ids, a provider name, and visibility and enabled flags
 * for the refresh, call-me, cancel and no-charge controls. Instances are made only through the
 * nested Builder, which creates one object at construction, fills it through its with-methods and
 * returns that same object from build. On the built object itself, only the three enabled flags
 * have setters.
 */
package com.taldavo.sdk.internal.console.model;

import java.util.Objects;

import org.melvirio.android.ascn.onlinecare.R;

public class ConnectingData {

    private int iconRes;
    private int animationColorRes;
    private boolean visible;
    private String providerName;
    private int primaryText;
    private int subText;
    private int cancelText;
    private boolean subTextVisible;
    private boolean refreshVisible;
    private boolean callMeVisible;
    private boolean cancelVisible;
    private boolean noChargeVisible;
    private boolean refreshEnabled;
    private boolean callMeEnabled;
    private boolean cancelEnabled;

    /**
     * Private so that only Builder can create instances. Text ids start at 0, and every control
     * starts hidden and disabled except cancel, which starts enabled. The whole view starts
     * hidden, and the icon and animation color default to the connecting drawable and color
     * resources.
     */
    private ConnectingData() {
        /* Use builder */
        this.primaryText = 0;
        this.subText = 0;
        this.cancelText = 0;
        this.iconRes = R.drawable.aw_ic_camera_connecting;
        this.animationColorRes = R.color.awsdk_video_visit_connecting_animation;
        this.subTextVisible = false;
        this.refreshVisible = false;
        this.callMeVisible = false;
        this.cancelVisible = false;
        this.noChargeVisible = false;
        this.refreshEnabled = false;
        this.callMeEnabled = false;
        this.cancelEnabled = true;
        this.visible = false;
    }

    /**
     * Yields an invisible instance holding only the constructor defaults, since no with-method is
     * applied.
     */
    public static ConnectingData createDefault() {
        return new Builder(false).build();
    }

    public int getCancelText() {
        return cancelText;
    }

    public int getPrimaryText() {
        return primaryText;
    }

    public void setCancelEnabled(boolean newState) {
        this.cancelEnabled = newState;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setRefreshEnabled(boolean newState) {
        this.refreshEnabled = newState;
    }

    public int getAnimationColorRes() {
        return animationColorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getSubText() {
        return subText;
    }

    public void setCallMeEnabled(boolean newState) {
        this.callMeEnabled = newState;
    }

    public boolean getCallMeEnabled() {
        return callMeEnabled;
    }

    public boolean getCallMeVisible() {
        return callMeVisible;
    }

    public boolean getCancelEnabled() {
        return cancelEnabled;
    }

    public boolean getCancelVisible() {
        return cancelVisible;
    }

    public boolean getNoChargeVisible() {
        return noChargeVisible;
    }

    public boolean getRefreshEnabled() {
        return refreshEnabled;
    }

    public boolean getRefreshVisible() {
        return refreshVisible;
    }

    public boolean getSubTextVisible() {
        return subTextVisible;
    }

    public boolean getVisible() {
        return visible;
    }

    /**
     * Equal when the three text ids, all nine flags and the provider name match; Objects.equals
     * lets providerName be null on either side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ConnectingData.class != o.getClass()) return false;
        ConnectingData that = (ConnectingData) o;
        return primaryText == that.primaryText &&
                subText == that.subText &&
                cancelText == that.cancelText &&
                subTextVisible == that.subTextVisible &&
                refreshVisible == that.refreshVisible &&
                callMeVisible == that.callMeVisible &&
                cancelVisible == that.cancelVisible &&
                noChargeVisible == that.noChargeVisible &&
                refreshEnabled == that.refreshEnabled &&
                callMeEnabled == that.callMeEnabled &&
                cancelEnabled == that.cancelEnabled &&
                visible == that.visible &&
                Objects.equals(providerName, that.providerName);
    }

    /**
     * Hashes the same thirteen fields that equals compares, so equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(providerName, primaryText, subText, cancelText, subTextVisible, refreshVisible, callMeVisible, cancelVisible, noChargeVisible, refreshEnabled, callMeEnabled, cancelEnabled, visible);
    }

    @Override
    public String toString() {
        return "ConnectingData{" +
                "providerName='" + providerName + '\'' +
                ", primaryText=" + primaryText +
                ", subText=" + subText +
                ", cancelText=" + cancelText +
                ", subTextVisible=" + subTextVisible +
                ", refreshVisible=" + refreshVisible +
                ", callMeVisible=" + callMeVisible +
                ", cancelVisible=" + cancelVisible +
                ", noChargeVisible=" + noChargeVisible +
                ", refreshEnabled=" + refreshEnabled +
                ", callMeEnabled=" + callMeEnabled +
                ", cancelEnabled=" + cancelEnabled +
                ", visible=" + visible +
                '}';
    }

    /**
     * Each Builder owns exactly one ConnectingData, created in its constructor; with-calls write
     * straight into it and return the builder for chaining.
     */
    public static class Builder {
        /**
         * Public, so code holding the builder can read or alter the instance directly.
         */
        public ConnectingData data;

        /**
         * Only visibility is fixed here; every other field keeps the constructor default until a
         * with-method changes it.
         */
        public Builder(boolean isVisible) {
            data = new ConnectingData();
            data.visible = isVisible;
        }

        /**
         * Returns the held instance itself, not a copy, so with-calls made on the builder after
         * build still change the object already handed out.
         */
        public ConnectingData build() {
            return data;
        }

        public Builder withPrimaryText(int primaryText) {
            data.primaryText = primaryText;
            return this;
        }

        /**
         * Setting a sub text id also makes the sub text visible; no builder method hides it again.
         */
        public Builder withSubText(int subText) {
            data.subText = subText;
            data.subTextVisible = true;
            return this;
        }

        /**
         * Likewise, a cancel text id makes the cancel control visible, while cancelEnabled keeps
         * its default of true unless changed.
         */
        public Builder withCancelText(int cancelText) {
            data.cancelText = cancelText;
            data.cancelVisible = true;
            return this;
        }

        /**
         * Stored as given; a null name is accepted by equals and hashCode and prints as null in
         * toString.
         */
        public Builder withProviderName(String providerName) {
            data.providerName = providerName;
            return this;
        }

        /**
         * Replaces the default drawable id set in the constructor.
         */
        public Builder withIconRes(int iconRes) {
            data.iconRes = iconRes;
            return this;
        }

        public Builder withAnimationColorRes(int animationColorRes) {
            data.animationColorRes = animationColorRes;
            return this;
        }

        public Builder withRefreshVisible(boolean refreshVisible) {
            data.refreshVisible = refreshVisible;
            return this;
        }

        public Builder withRefreshEnabled(boolean refreshEnabled) {
            data.refreshEnabled = refreshEnabled;
            return this;
        }

        public Builder withCallMeVisible(boolean callMeVisible) {
            data.callMeVisible = callMeVisible;
            return this;
        }

        public Builder withCallMeEnabled(boolean callMeEnabled) {
            data.callMeEnabled = callMeEnabled;
            return this;
        }

        public Builder withNoChargeVisible(boolean noChargeVisible) {
            data.noChargeVisible = noChargeVisible;
            return this;
        }
    }
}
