/*
 * Reads a stream fully into a byte array, and assembles the text payload for a device QR code from
 * network and device fields.
 */
package com.taldavo.sdk.internal.util;

import com.taldavo.sdk.internal.entity.device.QRRequestData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class QrPayloadBuilder {

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        final long maxMemory = Runtime.getRuntime().totalMemory();
        // totalMemory is the heap currently allocated, not the maximum, and available() is only
        // the stream's estimate of the bytes it can return without blocking.
        if (inputStream.available() > maxMemory) {
            throw new IOException("File size too large. Cannot allocate "
                    + inputStream.available() + " bytes with heap size " + maxMemory + " bytes");
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (true) {
            int n = inputStream.read(buf);
            if (n == -1) {
                break;
            }
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public String buildQrPayload(final QRRequestData qrRequestData) {
        // For SSID "home", password "secret1", MAC "M", serial "S123" and code "C", this builds
        // ":V4:7::0:,,,4,homesecret1,M,3,S123,C,vExternal". With an empty password, the "7::0:,,,"
        // part is left out.
        final StringBuilder stringBuilder = new StringBuilder(":V4:");

        if (qrRequestData.getNetworkPassword().length() > 0) {
            stringBuilder.append(qrRequestData.getNetworkPassword().length() + "::0:,,,");
        }

        stringBuilder.append(qrRequestData.getNetworkSsid().length() + ",");

        stringBuilder.append(qrRequestData.getNetworkSsid() + qrRequestData.getNetworkPassword() + ",");

        stringBuilder.append(qrRequestData.getDeviceMacAddress() + ",");

        stringBuilder.append((qrRequestData.getDeviceSerialNumber().length() - 1) + ",");

        stringBuilder.append(qrRequestData.getDeviceSerialNumber() + ",");

        stringBuilder.append(qrRequestData.getDeviceActivationCode() + ",vExternal");

        return stringBuilder.toString();
    }
}
