// Stand-in for the image picker's Image model (com.esafirm.android:image-picker), which the registry does not serve.
package com.esafirm.imagepicker.model;

import android.net.Uri;

/**
 * One picked image.
 */
public class Image {

    private final Uri uri;

    public Image(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
