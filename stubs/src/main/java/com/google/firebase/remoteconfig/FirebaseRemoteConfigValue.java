// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not serve.
package com.google.firebase.remoteconfig;

/**
 * One config value; a key without a value reads as the empty string.
 */
public class FirebaseRemoteConfigValue {

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value == null ? "" : value;
    }

    public String asString() {
        return value;
    }
}
