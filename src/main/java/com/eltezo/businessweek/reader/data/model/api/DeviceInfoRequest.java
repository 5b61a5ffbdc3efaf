/*
 * Holds one device's identity and push token as a fixed request body: the constructor sets the
 * fields once, and there are no getters or setters.
 */
package com.eltezo.businessweek.reader.data.model.api;

/**
 * Body of pointManager/deviceInfo. Field names are the JSON keys.
 */
public class DeviceInfoRequest {

    private String uuid;
    private String deviceName;
    private String androidVersion;
    private String fcmToken;

    public DeviceInfoRequest(String uuid, String deviceName, String androidVersion, String fcmToken) {
        this.uuid = uuid;
        this.deviceName = deviceName;
        this.androidVersion = androidVersion;
        this.fcmToken = fcmToken;
    }

    @Override
    public String toString() {
        // Prints all four values as given, so the output includes the uuid and the push token.
        return "DeviceInfoRequest{uuid=" + uuid + ", deviceName=" + deviceName
                + ", androidVersion=" + androidVersion + ", fcmToken=" + fcmToken + "}";
    }
}
