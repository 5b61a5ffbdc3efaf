/*
 * Produces a device identifier from the hardware address of the network interface named wlan0.
 * getUUID calls getMacAddress, which formats that address as colon-separated hex text. Non-empty
 * text is hashed into a name-based UUID, so the same address always gives the same UUID. Empty
 * text comes back when no such interface exists, it reports no address, or enumeration throws, and
 * then a random UUID is returned that differs on every call.
 */
package com.eltezo.businessweek.reader.other.uuid;

import android.content.Context;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceUUID implements DeviceUUIDImp {
    private Context context;

    @Inject
    public DeviceUUID(Context context) {
        this.context = context;
    }

    public DeviceUUID(){}

    @Override
    public UUID getUUID() {
        String macStr = getMacAddress();
        return macStr.isEmpty() ? UUID.randomUUID() : UUID.nameUUIDFromBytes(macStr.getBytes(StandardCharsets.UTF_8));
    }

    private String getMacAddress() {
        String str = "";

        try {
            for (NetworkInterface interface_ : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (interface_.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = interface_.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }

                    StringBuilder buf = new StringBuilder();
                    // Each byte is masked to 0..255 and written as unpadded hex followed by a
                    // colon, e.g. bytes 0x0A, 0xFF give "a:ff:", and the trailing colon is then
                    // removed to give "a:ff".
                    for (byte aMac : mac)
                        buf.append(Integer.toHexString(aMac & 255)).append(":");
                    if (buf.length() > 0)
                        buf.deleteCharAt(buf.length() - 1);
                    return buf.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return str;
    }
}
