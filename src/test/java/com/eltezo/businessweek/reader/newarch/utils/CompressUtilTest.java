/*
 * Tests CompressUtil.resizeImage on generated images. image writes a blank RGB picture of a given
 * size and format into the cache directory, and bounds reads back only its dimensions. Large
 * images are scaled to fit the limits, and images already within the limits keep their size but
 * are written out again as JPEG.
 */
package com.eltezo.businessweek.reader.newarch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CompressUtilTest {

    private static File image(Context context, String format, int w, int h) throws Exception {
        // The file name depends only on the format, so the jpg and png inputs in the test go to
        // different files and do not overwrite each other.
        File f = new File(context.getCacheDir(), "in." + format);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), format, f);
        return f;
    }

    private static BitmapFactory.Options bounds(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the size header is decoded, so the resized output can be measured without loading
        // its pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        return o;
    }

    @Test
    public void uploadResizeScalesLargeImagesToFitAndReencodesSmallNonJpegs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File large = image(context, "jpg", 3000, 2000);
        File resized = CompressUtil.resizeImage(context, large, 90, 2048, 2048);
        assertNotEquals(large, resized);
        assertEquals(2048, bounds(resized).outWidth);
        // The aspect ratio is kept: the scale is 2048/3000, about 0.6827, so the height is 2000
        // times that, 1365.33, which becomes 1365.
        assertEquals(1365, bounds(resized).outHeight);

        File small = image(context, "png", 300, 200);
        File jpeg = CompressUtil.resizeImage(context, small, 90, 2048, 2048);
        assertNotEquals(small, jpeg);
        assertTrue(jpeg.getName().endsWith(".jpg"));
        // At 300 by 200 the image is within the 2048 limits, so its width is unchanged; only the
        // format changes, from PNG to a .jpg file.
        assertEquals(300, bounds(jpeg).outWidth);
    }
}
