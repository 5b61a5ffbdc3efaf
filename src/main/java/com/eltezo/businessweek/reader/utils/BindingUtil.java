/*
 * Supplies the data-binding adapters for three layout attributes: visibility from a boolean, and
 * an image from a resource id, either set directly or loaded through Glide.
 */
package com.eltezo.businessweek.reader.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Binding adapters the generated *BindingImpl classes call. A resource id of 0 means no image.
 */
public final class BindingUtil {

    private BindingUtil() {
    }

    @BindingAdapter("viewVisibility")
    public static void setViewVisibility(View view, boolean isVisible) {
        // false uses GONE rather than INVISIBLE, so the hidden view also gives up its space in the
        // layout.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("imageRes")
    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter("glideRes")
    public static void setGlideRes(ImageView view, int resId) {
        // clear also cancels any load still pending into this view.
        if (resId == 0) {
            Glide.with(view).clear(view);
            return;
        }
        Glide.with(view).load(resId).into(view);
    }
}
