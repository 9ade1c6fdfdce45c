/*
 * Reports device, OS, app and network facts for a given Context, read from Build constants,
 * resources and the connectivity and telephony services. Network state is read two ways:
 * getConnectionType and isWifiConnected look through every network for a connected Wi-Fi one,
 * while getNetworkClass classifies only the active network. The UUID is held in a static field, so
 * setUuid on any instance is seen by every instance.
 */
package com.taldavo.sdk.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

import org.melvirio.android.ascn.onlinecare.R;

public class DeviceInfo {

    private static UUID uuid;
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Upper-cases only the first character and keeps the rest as is; null or empty input gives "".
     */
    public String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        DeviceInfo.uuid = uuid;
    }

    public String getConnectionType() {
        if (isWifiConnected()) {
            return "WiFi";
        } else {
            return "Cellular";
        }
    }

    public String getAppVersion() {
        return context.getString(R.string.app_version);
    }

    /**
     * If the model already starts with the manufacturer, the model is used alone; otherwise the
     * two are joined. Manufacturer "abc" with model "X1" gives "Abc X1", and model "abc X1" also
     * gives "Abc X1" without repeating the maker. Any exception yields "".
     */
    public String getDeviceName() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                return capitalize(manufacturer) + " " + model;
            }
        } catch (final Exception ex) {
            // what can we do?
            return "";
        }
    }

    public String getModel() {
        final String model = Build.MODEL;
        if (model.equalsIgnoreCase("sdk")) {
            return "Android Simulator";
        }
        return model;
    }

    public String getOsVersion() {
        return "Android Version " + Build.VERSION.RELEASE;
    }

    public String getNetworkClass() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // No active network gives "WAN_UNKNOWN". Types that are neither Wi-Fi nor mobile also
        // reach the final "WAN_UNKNOWN".
        final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            return "WAN_UNKNOWN";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            final int type = telephonyManager.getNetworkType();
            // Sorts the telephony network type into three speed buckets. Any type not listed here,
            // such as NETWORK_TYPE_UNKNOWN, gives "WAN_UNKNOWN".
            switch (type) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "WAN_EDGE_OR_1X";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return "WAN_3G";
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "WAN_LTE";
                default:
                    return "WAN_UNKNOWN";
            }
        }
        return "WAN_UNKNOWN";
    }

    public String getPrimaryAbi() {
        return Build.SUPPORTED_ABIS[0];
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean usesSoftwareCodec() {
        // Each entry is "model,sdkLevel". For example, "ABC-1,28" matches only when Build.MODEL
        // equals "ABC-1" exactly and SDK_INT is 28. Entries that don't split into exactly two
        // parts are skipped. A non-numeric level makes Integer.parseInt throw
        // NumberFormatException. The walk runs from last to first, but any match returns true.
        final String[] dosPairs = context.getResources().getStringArray(R.array.awsdk_use_software_codec_device_os_pair);
        for (int i = dosPairs.length - 1; i >= 0; i--) {
            final String[] split = dosPairs[i].split(",");
            if (split.length == 2) {
                final String deviceModel = split[0].trim();
                final int osLevel = Integer.parseInt(split[1].trim());
                if (deviceModel.equals(Build.MODEL) && Build.VERSION.SDK_INT == osLevel) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isWifiConnected() {
        final ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //noinspection ConstantConditions
        if (connManager != null) {
            final Network[] networks = connManager.getAllNetworks();
            // Returns true as soon as any network is Wi-Fi and connected. Networks whose info is
            // null are skipped.
            for (final Network network : networks) {
                final NetworkInfo networkInfo = connManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
