package com.eltezo.businessweek.reader.data.model.api;

/**
 * The page's requestPermission payload. type 1 asks for fine location, 2 for the camera.
 */
public class PermissionResponse {

    private int type;

    public int getType() {
        return type;
    }
}
