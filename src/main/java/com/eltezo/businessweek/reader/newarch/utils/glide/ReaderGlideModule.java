package com.eltezo.businessweek.reader.newarch.utils.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp in this package from
 * it; Glide's defaults are kept.
 */
@GlideModule
public final class ReaderGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // No library here declares a Glide module in its manifest.
        return false;
    }
}
