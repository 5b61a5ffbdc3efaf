/*
 * Loads an image URL through Glide as a Bitmap and delivers it to the caller's CustomTarget, with
 * the request bound to the given context.
 */
package lib.chris.mediaplayer.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

public class GlideUtil {
    public static void loadUrlAsBitmap(Context context, String url, CustomTarget<Bitmap> customTarget) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(customTarget);
    }
}
