package com.eltezo.businessweek.reader.newarch.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment

import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min

/**
 * Image helpers for cropping, resizing and JPEG re-encoding. Every output goes to a new temp file,
 * and the caller's file is never modified.
 */
object CompressUtil {
    private const val TEMP_IMAGE_PREFIX_PNG = "PNG"
    private const val TEMP_IMAGE_PREFIX_JPEG = "JPEG"
    private const val TEMP_IMAGE_EXTENSION_PNG = ".png"
    private const val TEMP_IMAGE_EXTENSION_JPEG = ".jpg"
    /**
     * The check uses only the file name's extension, not the content, and ignores case, so ".HEIC"
     * also matches. A path with no dot gets an empty extension and never matches.
     */
    private fun isFileFormatHEIC(filePath: String): Boolean {
        val heicExtensions = arrayOf(".heic", ".heif")

        val fileExtension = getFileExtension(filePath)
        return heicExtensions.contains(fileExtension, ignoreCase = true)
    }

    private fun getFileExtension(filePath: String): String {
        // The result is everything from the last dot on, including the dot; for example "a.b.heic"
        // gives ".heic".
        val lastDotIndex = filePath.lastIndexOf('.')
        return if (lastDotIndex >= 0) {
            filePath.substring(lastDotIndex)
        } else {
            ""
        }
    }

    /**
     * True when any element equals s under String.equals with the given ignoreCase; an empty array
     * always gives false.
     */
    fun Array<String>.contains(s: String, ignoreCase: Boolean = false): Boolean {
        return any { it.equals(s, ignoreCase) }
    }

    private const val CROPPED_IMG_W_H = 200
    private const val CROPPED_IMG_ASPECT_RATIO = 1.0f


    @JvmStatic
    fun createTempFile(context: Context, namePrefix: String, extension: String): File {
        // File.createTempFile appends random digits after prefix_millis, so names stay unique
        // within the same millisecond.
        return try {
            File.createTempFile(
                "${namePrefix}_${System.currentTimeMillis()}",
                extension,
                context.getExternalFilesDir(null)
            )
        } catch (e: Exception) {
            // On any failure this returns a File with an empty path instead of throwing, so
            // callers cannot assume the file exists.
            e.printStackTrace()
            File("")
        }
    }

    @JvmStatic
    fun <T> cropImageFromUri(
        target: T, sourceUri: Uri, requestCode: Int = -1
    ) {
        // Only an Activity or a Fragment is accepted; any other target throws before a temp file
        // is created.
        val context = when (target) {
            is AppCompatActivity -> target
            is Fragment -> target.requireContext()
            else -> throw IllegalArgumentException("target must be Fragment or AppCompatActivity")
        }

        // uCrop writes its result into this fresh PNG file, even though the URI returned to the
        // caller is a file URI.
        val tempFile = createTempFile(
            context, TEMP_IMAGE_PREFIX_PNG, ".png"
        )
        val destinationUri = Uri.fromFile(tempFile)
        val options = UCrop.Options()
        options.setShowCropGrid(false)
        options.setCircleDimmedLayer(false)
        options.setToolbarTitle("")
        options.setHideBottomControls(true)


        // The crop is fixed at 1:1 and the saved result is at most 200×200 pixels.
        val uCrop = UCrop.of(
            sourceUri, destinationUri,
        ).withAspectRatio(CROPPED_IMG_ASPECT_RATIO, CROPPED_IMG_ASPECT_RATIO)
            .withMaxResultSize(CROPPED_IMG_W_H, CROPPED_IMG_W_H).withOptions(options)

        // requestCode only applies to the Activity path. The Fragment result arrives with uCrop's
        // own request code.
        if (target is AppCompatActivity) {
            uCrop.start(target, if (requestCode >= 0) requestCode else UCrop.REQUEST_CROP)
        } else if (target is Fragment) {
            uCrop.start(target.requireContext(), target)
        }
    }

    /**
     * The two axes are scaled independently, so the aspect ratio is not kept; 400×200 to 100×100
     * uses scales 0.25 and 0.5. filter=false gives nearest-neighbour sampling.
     */
    @JvmStatic
    fun getResizedBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(
            bitmap, 0, 0, width, height, matrix, false
        )
    }

    /**
     * Compresses an image if its file size reaches the specified [startLimit].
     *
     * This function scales the input image down to fit within 2048 pixels and compresses it if its size in
     * megabytes is greater than or equal to the specified [startLimit].
     * The compression is based on the specified [compressOption], which determines the compression quality.
     * Smaller HEIC/HEIF files are converted to JPEG instead.
     *
     * If the compressed file size exceeds the [maxLimit], the original file is returned.
     *
     * @param context The application context used to access resources and file storage.
     * @param originFile The original image file to be compressed.
     * @param startLimit The file size threshold in megabytes. Files smaller than this are not compressed.
     * @param maxLimit The maximum allowable file size in megabytes for the compressed image. If the compressed file
     *                 exceeds this size, the original file is returned.
     * @param compressOption The compression quality for the JPEG image (0-100). Lower values result in
     *                       smaller file sizes, but lower image quality.
     * @return The compressed file if the compression is successful and falls within the size threshold,
     *         otherwise the original file.
     */
    @JvmStatic
    @JvmOverloads
    fun compressImage(
        context: Context, originFile: File, startLimit: Long, maxLimit: Long, compressOption: Int = 80
    ): File {
        try {
            // Integer division truncates, so 1,992,294 bytes (about 1.9 MB) counts as 1 and does
            // not reach a startLimit of 2.
            val fileSizeInMB = (originFile.length() / 1024) / 1024
            Log.d("compressImage", "originFile fileSizeInMB: $fileSizeInMB")


            if (fileSizeInMB >= startLimit) {
                // decodeFile returns null for an undecodable file. The .width call then throws,
                // which the catch below turns into returning originFile.
                val originalBitmap = BitmapFactory.decodeFile(originFile.path)
                val width = originalBitmap.width
                val height = originalBitmap.height

                val maxDimension = 2048f
                // The longer side is capped at 2048, and smaller images keep their size. For
                // example, 4000×3000 gives 0.512 and 2048×1536, while 1000×500 keeps scale 1.0
                // and 1000×500.
                val scaleFactor = min(1f, min((maxDimension / width), (maxDimension / height)))

                val resizedBitmap = Bitmap.createScaledBitmap(
                    originalBitmap,
                    (width * scaleFactor).toInt(),
                    (height * scaleFactor).toInt(),
                    true
                )

                // EXIF is read from the file because the decoded bitmap ignores orientation.
                // Rotating after the resize works on the smaller bitmap.
                val ei = ExifInterface(originFile.path)
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )


                val rotatedBitmap = rotateBitmap(resizedBitmap, orientation)

                val byteArrayOutputStream = ByteArrayOutputStream()
                // The output is always JPEG, whatever the source format.
                rotatedBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    compressOption,
                    byteArrayOutputStream
                )
                val compressedData = byteArrayOutputStream.toByteArray()


                val tempImgFile = createTempFile(
                    context, TEMP_IMAGE_PREFIX_JPEG, TEMP_IMAGE_EXTENSION_JPEG
                )
                val outputStream = FileOutputStream(tempImgFile)
                outputStream.write(compressedData)

                byteArrayOutputStream.flush()
                byteArrayOutputStream.close()
                originalBitmap.recycle()
                rotatedBitmap.recycle()
                outputStream.flush()
                outputStream.close()


                // ByteArrayOutputStream.close has no effect, so size() is still valid here. Like
                // the input size it truncates, so 1.9 MB counts as 1 and is compared strictly
                // against maxLimit.
                val fileSizeInMB = (byteArrayOutputStream.size() / (1024 * 1024))
                Log.d("compressImage", "tempImgFile fileSizeInMB: $fileSizeInMB")
                return if (fileSizeInMB > maxLimit) {
                    originFile
                } else {
                    tempImgFile
                }
            } else {

                // Below startLimit only HEIC/HEIF files are converted. Every other format falls
                // through and originFile is returned unchanged.
                val filePath = originFile.path
                if (isFileFormatHEIC(filePath)) {
                    val tempImgFile = createTempFile(
                        context, TEMP_IMAGE_PREFIX_JPEG, TEMP_IMAGE_EXTENSION_JPEG
                    )

                    // The conversion is done at quality 100 with no resizing.
                    convertHEICToJPEG(originFile.path, tempImgFile.path)
                    val fileSizeInMB = tempImgFile.length() / (1024 * 1024)
                    Log.d("compressImage", "tempImgFile fileSizeInMB: $fileSizeInMB")
                    return if (fileSizeInMB > maxLimit) {
                        originFile
                    } else {
                        tempImgFile
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception, including a failed decode or write, returns the original file.
            e.printStackTrace()
            Log.d("compressImage", "Exception: $e")
        }
        return originFile
    }


    @Throws(IOException::class)
    fun convertHEICToJPEG(inputPath: String, outputPath: String) {
        // A null decode result makes rotateBitmap throw a NullPointerException.
        val originalBitmap = BitmapFactory.decodeFile(inputPath)

        val orientation = getOrientation(inputPath)
        val rotatedBitmap = rotateBitmap(originalBitmap, orientation)

        val outputStream = FileOutputStream(outputPath)
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()

        originalBitmap.recycle()
        rotatedBitmap.recycle()
    }

    @Throws(IOException::class)
    private fun getOrientation(filePath: String): Int {
        val exif = ExifInterface(filePath)
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    }

    /**
     * Only the three pure-rotation EXIF values change the matrix. Mirrored, transposed or
     * undefined orientations are copied unrotated.
     */
    private fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Resizes the provided image file to fit within the specified maximum dimensions.
     *
     * This function takes an input image file and resizes it if the original width or height
     * reaches the provided maximum width or height. If necessary, it compresses the image
     * to JPEG format with a given compression quality. If the original file is already a JPEG
     * and doesn't reach the dimensions, it remains unchanged.
     *
     * @param context The application context for accessing system resources and storage.
     * @param originFile The original image file to be resized or compressed.
     * @param compressOption The JPEG compression quality as a percentage (0-100). Defaults to 90.
     * @param maxWidth The maximum width to resize the image to. Defaults to 2048 pixels.
     * @param maxHeight The maximum height to resize the image to. Defaults to 2048 pixels.
     * @return A resized or compressed image file. If the original image reaches the dimensions or is not
     *         a JPEG, a new file is created; otherwise, the original file is returned.
     */

    @JvmStatic
    fun resizeImage(
        context: Context,
        originFile: File,
        compressOption: Int = 90,
        maxWidth: Int = 2048,
        maxHeight: Int = 2048
    ): File {
        try {
            val originalBitmap = BitmapFactory.decodeFile(originFile.path)
            val width = originalBitmap.width
            val height = originalBitmap.height

            // Either side reaching the limit triggers a resize. For example, 4096×1024 gives
            // min(0.5, 2.0) = 0.5, so the output is 2048×512. An image exactly at 2048 is still
            // re-encoded at scale 1.0.
            if (width >= maxWidth || height >= maxHeight) {

                val scaleFactor = min(
                    (maxWidth / width.toFloat()), (maxHeight / height.toFloat())
                )

                val resizedBitmap = Bitmap.createScaledBitmap(
                    originalBitmap,
                    (width * scaleFactor).toInt(),
                    (height * scaleFactor).toInt(),
                    true
                )

                val ei = ExifInterface(originFile.path)
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )

                val rotatedBitmap = rotateBitmap(resizedBitmap, orientation)

                val byteArrayOutputStream = ByteArrayOutputStream()
                rotatedBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    compressOption,
                    byteArrayOutputStream
                )
                val compressedData = byteArrayOutputStream.toByteArray()

                val tempImgFile = createTempFile(
                    context, TEMP_IMAGE_PREFIX_JPEG, TEMP_IMAGE_EXTENSION_JPEG
                )
                val outputStream = FileOutputStream(tempImgFile)
                outputStream.write(compressedData)

                byteArrayOutputStream.flush()
                byteArrayOutputStream.close()
                originalBitmap.recycle()
                rotatedBitmap.recycle()
                outputStream.flush()
                outputStream.close()

                return tempImgFile
            } else {

                // A bounds-only decode reads the MIME type without allocating pixels.
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                context.contentResolver.openInputStream(Uri.fromFile(originFile))?.use {
                    BitmapFactory.decodeStream(it, null, options)
                }

                val type = options.outMimeType
                // Small non-JPEG images are re-encoded as JPEG at quality 100 without EXIF
                // rotation. Small JPEGs skip this block and originFile is returned.
                if (type != Constants.JPG_MIME_TYPE) {
                    // The same options are reused with bounds mode off, so this pass decodes the
                    // full pixels.
                    options.inJustDecodeBounds = false
                    val inputStream =
                        context.contentResolver.openInputStream(Uri.fromFile(originFile))
                    val bitmap = inputStream?.use { BitmapFactory.decodeStream(it, null, options) }

                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                    val compressedData = byteArrayOutputStream.toByteArray()

                    val tempImgFile = createTempFile(
                        context, TEMP_IMAGE_PREFIX_JPEG, TEMP_IMAGE_EXTENSION_JPEG
                    )
                    val outputStream = FileOutputStream(tempImgFile)
                    outputStream.write(compressedData)
                    outputStream.close()

                    byteArrayOutputStream.flush()
                    byteArrayOutputStream.close()
                    originalBitmap.recycle()
                    return tempImgFile
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return originFile
    }
}
