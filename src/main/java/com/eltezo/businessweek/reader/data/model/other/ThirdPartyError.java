package com.eltezo.businessweek.reader.data.model.other;

/**
 * A failed third-party sign-in, sent to pointManager/client/upErrorMessage. code stays 0 when the
 * provider gives none; deviceId is filled just before sending.
 */
public class ThirdPartyError {

    private String provider;
    private int code;
    private String message;
    private String deviceId;

    public ThirdPartyError(String provider, String message) {
        this.provider = provider;
        this.message = message;
    }

    public ThirdPartyError(String provider, int code, String message) {
        this.provider = provider;
        this.code = code;
        this.message = message;
    }

    public String getProvider() {
        return provider;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
