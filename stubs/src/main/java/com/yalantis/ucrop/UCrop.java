// Stand-in for uCrop (com.yalantis:ucrop; only a pre-AndroidX build is served); crops in UCropActivity.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Builds a crop request: the source image is cut to the aspect ratio around its centre, scaled
 * down to fit the maximum size, and written to the destination. The result comes back with
 * RESULT_OK and the destination as data and as EXTRA_OUTPUT_URI.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;

    public static final String EXTRA_INPUT_URI = "ucrop.source";
    public static final String EXTRA_OUTPUT_URI = "ucrop.destination";
    static final String EXTRA_ASPECT_RATIO_X = "ucrop.ratio_x";
    static final String EXTRA_ASPECT_RATIO_Y = "ucrop.ratio_y";
    static final String EXTRA_MAX_SIZE_X = "ucrop.max_width";
    static final String EXTRA_MAX_SIZE_Y = "ucrop.max_height";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** 0 for either value keeps the image's own ratio. */
    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    /** The result reaches the fragment with REQUEST_CROP. */
    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    /**
     * Settings of the crop screen. The stand-in crops without a screen, so they change nothing.
     */
    public static class Options {

        public void setShowCropGrid(boolean show) {
        }

        public void setCircleDimmedLayer(boolean isCircle) {
        }

        public void setToolbarTitle(String text) {
        }

        public void setHideBottomControls(boolean hide) {
        }
    }
}
