package com.eltezo.businessweek.reader.utils;

import android.content.Context;
import android.text.TextUtils;

import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.uuid.DeviceUUID;

/**
 * Device id used as the app's uuid (device_id cookie, device info and record requests).
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * Keeps the uuid already stored, so it stays the same across starts. Only the first start
     * makes one through DeviceUUID.
     */
    public static String getUUID(Context context) {
        String uuid = MyApplication.prefUtil.getUuid();
        if (TextUtils.isEmpty(uuid)) {
            uuid = new DeviceUUID(context).getUUID().toString();
        }
        return uuid;
    }
}
