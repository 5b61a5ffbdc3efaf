/*
 * Device description sent at login: an id, an int OS code, a version, a free-text description and
 * a push token, each with a getter and setter.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class LoginDeviceRequest {

    /**
     * Field names start with a capital letter, so any serializer that reads field names emits
     * these exact capitalized keys.
     */
    private String DeviceID;
    private int OS;
    private String Version;
    private String Describe;
    private String BWPushToken;

    /**
     * Parameters differ from the fields only by case, so only OS and BWPushToken need this to
     * avoid shadowing.
     */
    public LoginDeviceRequest(String deviceID, int OS, String version, String describe, String BWPushToken) {
        DeviceID = deviceID;
        this.OS = OS;
        Version = version;
        Describe = describe;
        this.BWPushToken = BWPushToken;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public int getOS() {
        return OS;
    }

    public void setOS(int OS) {
        this.OS = OS;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getBWPushToken() {
        return BWPushToken;
    }

    public void setBWPushToken(String BWPushToken) {
        this.BWPushToken = BWPushToken;
    }
}
