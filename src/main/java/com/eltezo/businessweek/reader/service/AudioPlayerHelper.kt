/*
 * Bundles helpers for an audio player screen. It maps a voice type and a playback speed onto the
 * visibility, images, texts and radio selection of views. It turns drawables or bitmaps into
 * circle-masked bitmaps with transparent padding, lazily builds one shared media cache, and builds
 * styled text for labels and time displays. The speed helpers branch on exact float equality with
 * the six speeds declared below, so a caller must pass one of those values for a label, icon or
 * button to be set. The only mutable shared state is the cache reference, guarded by a lock on
 * this object, and the single-thread executor used by the file logger.
 */
package com.eltezo.businessweek.reader.service

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.OptIn
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import com.eltezo.businessweek.reader.R

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.JvmStatic

object AudioPlayerHelper {

    private const val DEBUG_TAG = "[AudioPlayer] "

    // 除錯日誌檔名
    private const val DEBUG_FILE_NAME = "debug_log.txt"

    // 播放速度 常數設定
    const val SPEED_NORMAL = 1.0f
    /**
     * Each speed pairs with the TEXT_ label of the same suffix, such as 0.5f with "0.5x". The when
     * branches below match these literals, so a new speed needs a branch in every speed helper.
     */
    const val SPEED_HALF = 0.5f
    const val SPEED_THREE_QUARTERS = 0.75f
    const val SPEED_ONE_AND_QUARTER = 1.25f
    const val SPEED_ONE_AND_HALF = 1.5f
    const val SPEED_DOUBLE = 2.0f
    const val TEXT_NORMAL = "1.0x"
    const val TEXT_HALF = "0.5x"
    const val TEXT_THREE_QUARTERS = "0.75x"
    const val TEXT_ONE_AND_QUARTER = "1.25x"
    const val TEXT_ONE_AND_HALF = "1.5x"
    const val TEXT_DOUBLE = "2.0x"

    // 單一線程處理日誌寫入，確保順序
    private val logExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    // start of 事件參數
    const val PARAM_EVENT_NAME = "eventname"
    /**
     * Event names and parameter values are plain strings. The two device codes are the strings "1"
     * and "2", so they compare as text, not as numbers.
     */
    const val LIST_PLAY_BUTTON_TAPPED = "list_play_button_tapped"
    const val FORWARD_TAPPED = "forward_tapped"
    const val PARAM_SOURCE_ID: String = "sourceid"
    const val PARAM_CONTENT_TYPE: String = "contenttype"
    const val PARAM_DEVICE: String = "device"
    const val PARAM_STATUS : String = "status"
    const val SEE_LOGIN: String = "see_login"
    const val SEE_PAYWALL: String = "see_paywall"
    const val PLAYER_ARTICLE_TAPPED = "player_article_tapped"
    const val ARTICLE_CONTENT_TAPPED = "article_content_tapped"
    const val ARTICLE_TOP_RIGHT_TAPPED: String = "article_top_right_tapped"
    const val REWIND_TAPPED: String = "rewind_tapped"
    const val PARAM_VOICE_TYPE: String = "voicetype"
    const val DEVICE_IOS = "1"
    const val DEVICE_ANDROID = "2"
    const val ACTION_TYPE_PARAM_START_PLAY: String = "start_play"
    const val ACTION_TYPE_PARAM_PAUSE_PLAY: String = "pause_play"
    const val ACTION_TYPE_PARAM_CONTINUOUS_PLAY: String = "continuous_play"
    const val ACTION_TYPE_PARAM_END_PLAY: String = "end_play"
    // end of 事件參數


    // start of UI邏輯處理區
    @JvmStatic
    fun updateRadioButtonVisibility(soundType: VoiceType, radioMachine: AppCompatRadioButton, radioFemale: AppCompatRadioButton, radioMale: AppCompatRadioButton) {
        // MACHINE shows only the machine option. FEMALE and MALE show both human options and check
        // the matching one, so a human voice can switch gender but cannot switch to machine. Any
        // other value hides all three and leaves their checked state as it was.
        if (soundType == VoiceType.MACHINE) {
            radioMachine.visibility = View.VISIBLE
            radioFemale.visibility = View.GONE
            radioMale.visibility = View.GONE
            radioMachine.isChecked = true
            showDebugLog("radioMachine.isChecked = ${radioMachine.isChecked}")
        } else if (soundType == VoiceType.FEMALE) {
            radioMachine.visibility = View.GONE
            radioFemale.visibility = View.VISIBLE
            radioMale.visibility = View.VISIBLE
            radioFemale.isChecked = true
            showDebugLog("radioFemale.isChecked = ${radioFemale.isChecked}")
        } else if (soundType == VoiceType.MALE) {
            radioMachine.visibility = View.GONE
            radioFemale.visibility = View.VISIBLE
            radioMale.visibility = View.VISIBLE
            radioMale.isChecked = true
            showDebugLog("radioMale.isChecked = ${radioMale.isChecked}")
        } else {
            radioMachine.visibility = View.GONE
            radioFemale.visibility = View.GONE
            radioMale.visibility = View.GONE
        }
        showDebugLog("soundType = $soundType")
    }

    @JvmStatic
    fun updateVoiceTypeButtonVisibility(soundType: VoiceType, imageView: ImageView) {
        // A machine voice hides the button, and a human voice shows it with the icon for its
        // gender. Any other value also hides it.
        if (soundType == VoiceType.MACHINE) {
            imageView.visibility = View.GONE
        } else if (soundType == VoiceType.FEMALE) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_control_panel_human_sound_female)
        } else if (soundType == VoiceType.MALE) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_control_panel_human_sound_male)
        } else {
            imageView.visibility = View.GONE
        }
    }

    @JvmStatic
    fun updateVoiceTypeText(context: Context, soundType: VoiceType, textView: TextView) {
        // Only FEMALE and MALE get a label; MACHINE and any other value hide the view.
        if (soundType == VoiceType.FEMALE) {
            textView.visibility = View.VISIBLE
            textView.text = context.resources.getText(R.string.human_voice_female)
        } else if (soundType == VoiceType.MALE) {
            textView.visibility = View.VISIBLE
            textView.text = context.resources.getText(R.string.human_voice_male)
        } else {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    fun updatePlayerSpeedText(context: Context, soundType: VoiceType, speed: Float, textView: TextView) {
        // The label is shown only for human voices. A speed matching none of the six literals,
        // such as 1.1f, makes the view visible but keeps whatever text it had. The TEXT_ strings
        // hold no format specifiers, so String.format returns them unchanged.
        if (soundType == VoiceType.FEMALE || soundType == VoiceType.MALE) {
            textView.visibility = View.VISIBLE
            when (speed) {
                0.5f -> {
                    textView.text = String.format(Locale.getDefault(), TEXT_HALF)
                }

                0.75f -> {
                    textView.text = String.format(Locale.getDefault(), TEXT_THREE_QUARTERS)
                }

                1.0f -> {
                    textView.text = String.format(Locale.getDefault(), TEXT_NORMAL)
                }

                1.25f -> {
                    textView.text = String.format(Locale.getDefault(), TEXT_ONE_AND_QUARTER)
                }

                1.5f -> {
                    textView.text = String.format(Locale.getDefault(), TEXT_ONE_AND_HALF)
                }

                2.0f -> {
                    textView.text = String.format(Locale.getDefault(), TEXT_DOUBLE)
                }
            }
        } else {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    fun updateControlPanelSpeedDraw(speed: Float, imageView: ImageView) {
        // A speed outside the six literals leaves the previous icon in place rather than clearing
        // it.
        when (speed) {
            0.5f -> {
                imageView.setImageResource(R.drawable.ic_voice_speed_05x)
            }

            0.75f -> {
                imageView.setImageResource(R.drawable.ic_voice_speed_075x)
            }

            1.0f -> {
                imageView.setImageResource(R.drawable.ic_voice_speed_10x)
            }

            1.25f -> {
                imageView.setImageResource(R.drawable.ic_voice_speed_125x)
            }

            1.5f -> {
                imageView.setImageResource(R.drawable.ic_voice_speed_15x)
            }

            2.0f -> {
                imageView.setImageResource(R.drawable.ic_voice_speed_20x)
            }
        }
    }

    @JvmStatic
    fun setPlaybackRateSelection(
        speed: Float,
        playbackRateGroup: RadioGroup
    ) {
        // Unlike the other speed helpers, this one always checks a button. Any unmatched speed
        // selects the 1.0x button, just as 1.0f does.
        playbackRateGroup.check(
            when (speed) {
                0.5f -> R.id.ib_first // 0.5x
                0.75f -> R.id.ib_second // 0.75x
                1.25f -> R.id.ib_fourth // 1.25x
                1.5f -> R.id.ib_fifth // 1.5x
                2.0f -> R.id.ib_sixth // 2.0x
                else -> R.id.ib_third // 1.0x is default
            }
        )
    }
    // end of UI邏輯處理區


    // start of DEBUG 區域
    private fun showDebugToastMessage(context: Context, message: String) {
        Toast.makeText(context, DEBUG_TAG + message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Creates a new formatter on each call, so no SimpleDateFormat is shared between threads. The
     * time is rendered in the device's default zone with millisecond precision.
     */
    private fun currentTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Checks the mount state on the calling thread, then queues the write on the single-thread
     * executor. Lines therefore land in call order without blocking the caller. The file sits in
     * the app-specific external files directory and is opened in append mode, so it grows across
     * calls; an IOException is only logged.
     */
    private fun saveLogToFile(context: Context, logMessage: String) {
        if (isExternalStorageWritable()) {
            logExecutor.execute {
                val file = File(context.getExternalFilesDir(null), DEBUG_FILE_NAME)
                try {
                    val writer = FileWriter(file, true) // 追加模式
                    writer.append(logMessage)
                    writer.append("\n")
                    writer.flush()
                    writer.close()
                } catch (e: IOException) {
                    Log.e(DEBUG_TAG, "無法寫入 debug log 檔案", e)
                }
            }
        } else {
            Log.e(DEBUG_TAG, "外部儲存空間不可寫入，無法儲存 debug log")
        }
    }

    /**
     * Storage counts as writable only when its state is MEDIA_MOUNTED. Read-only mounts and
     * removed media both count as not writable.
     */
    private fun isExternalStorageWritable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    // 除錯輸出在此版本中停用
    @JvmStatic
    fun showDebugLog(message: String) {
    }

    @JvmStatic
    fun showDebugToast(context: Context, message: String) {
    }

    @JvmStatic
    fun showDebugLog(context: Context, tag: String, message: String, saveText: Boolean = false) {
    }
    // end of DEBUG 區域

    // start of 圓角圓圖的處理區
    private fun dpToPx(dp: Int, resources: Resources): Int {
        // applyDimension multiplies by display density, and toInt truncates the result: 5 dp at
        // density 2.75 gives 13.75, which becomes 13 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * A null drawable leaves the ImageView unchanged. With three arguments, getCircularBitmap
     * resolves to the private center-crop overload, because Kotlin prefers a candidate that uses
     * no default argument.
     */
    fun loadCircularImage(imageView: ImageView, drawable: Drawable?, paddingDp: Int = 5) {
        drawable?.let { drawableToBitmap(it)?.let { bitmap ->
            val circularBitmap = getCircularBitmap(bitmap, imageView.resources, paddingDp)
            imageView.setImageBitmap(circularBitmap)
        } }
    }

    @JvmStatic
    fun getCircularBitmapDrawable(drawable: Drawable?, resources: Resources, paddingDp: Int = 5):
            BitmapDrawable? {
        // Passing a tint makes this call use the public overload, which takes the top-left square
        // of the source rather than its center. The tint's alpha byte is 0x80, so the gray covers
        // the image at about half opacity. A null drawable yields null.
        drawable?.let { drawableToBitmap(it)?.let { bitmap ->
            val tintColor: Int = 0x80555555.toInt()
            val circularBitmap = getCircularBitmap(bitmap, resources, paddingDp, tintColor)
            return BitmapDrawable(null, circularBitmap)
        } }
        return null
    }

    /**
     * Three arguments select the private center-crop overload, so no tint is applied; a null
     * bitmap yields null.
     */
    fun getCircularBitmapDrawable(bitmap: Bitmap?, resources: Resources, paddingDp: Int = 5):
            BitmapDrawable? {
        bitmap?.let {
            val circularBitmap = getCircularBitmap(it, resources, paddingDp)
            return BitmapDrawable(null, circularBitmap)
        }
        return null
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rendered at its intrinsic
     * size, and drawables reporting no intrinsic size (-1, as a ColorDrawable does) are clamped to
     * a 1x1 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun getCircularBitmap(bitmap: Bitmap, resources: Resources, paddingDp: Int): Bitmap {
        val bmpWidth = bitmap.width
        val bmpHeight = bitmap.height
        // For example, a 200x300 source with 5 dp padding at density 2 gives paddingPx 10 and a
        // 220x220 output. The circle has diameter 200 at offset 10, and the source square is cut
        // from left 0, top 50.
        val minSize = minOf(bmpWidth, bmpHeight)
        val paddingPx = dpToPx(paddingDp, resources)
        val targetSize = minSize + 2 * paddingPx
        // 建立一個正方形 bitmap 畫布，大小為 minSize + padding*2
        val output = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        // 在畫布上找到要繪製的區域，這裡從 paddingPx offset 開始，寬高為 minSize
        val rect = Rect(paddingPx, paddingPx, paddingPx + minSize, paddingPx + minSize)
        val rectF = RectF(rect)
        val roundPx = minSize / 2f
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        // Only the mask's opaque alpha matters here. SRC_IN then keeps source pixels where the
        // mask is opaque and drops the rest, so the padding ring stays transparent.
        paint.color = 0xFF424242.toInt()
        // 畫一個圓角矩形，此處為正圓
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        // 使用 SRC_IN 模式讓原圖僅在圓形區域內顯示
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // 從原 bitmap 中取出正方形區域（以 center crop 方式裁剪）
        val left = (bmpWidth - minSize) / 2
        val top = (bmpHeight - minSize) / 2
        val srcRect = Rect(left, top, left + minSize, top + minSize)
        // 將原 bitmap 畫在目標區域上
        canvas.drawBitmap(bitmap, srcRect, rect, paint)
        return output
    }

    /**
     * Draws the tint with the default SRC_OVER mode, so the tint's alpha decides how much of the
     * image shows through; an opaque color hides it entirely. Transparent source pixels also
     * receive the color, because drawColor covers the whole canvas. A source with no config falls
     * back to ARGB_8888.
     */
    private fun applyTintToBitmap(originalBitmap: Bitmap, tintColor: Int): Bitmap {
        val config = originalBitmap.config ?: Bitmap.Config.ARGB_8888
        val tintedBitmap = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height,
            config
        )
        val canvas = Canvas(tintedBitmap)
        // 1. 先把原圖畫上去
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        // 2. 用指定顏色做一個完全覆蓋，模擬「tint」效果
        //    這會把整張圖都覆蓋上 tintColor
        canvas.drawColor(tintColor)
        return tintedBitmap
    }

    /**
     * Unlike the private overload, this one masks a minSize square first and only then adds
     * padding, by drawing that square onto a larger transparent bitmap. A 200x300 source keeps
     * rows 0 to 199 and loses its bottom 100 rows.
     */
    fun getCircularBitmap(bitmap: Bitmap, resources: Resources, paddingDp: Int, tintColor: Int? = null): Bitmap {
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height
        val minSize = minOf(srcWidth, srcHeight)
        // 建立一個 squared 的 bitmap（面積為 minSize x minSize）
        val squared = Bitmap.createBitmap(minSize, minSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(squared)
        val paint = Paint()
        paint.isAntiAlias = true
        val rect = Rect(0, 0, minSize, minSize)
        val rectF = RectF(rect)
        val roundPx = minSize / 2f // 圓形角半徑
        // 填入透明背景
        canvas.drawARGB(0, 0, 0, 0)
        // 用黑色產生圓形切割區域（實際上顏色無所謂，只作為遮罩）
        paint.color = 0xFF000000.toInt()
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        // 設定 PorterDuffXfermode 為 SRC_IN，使原圖僅在遮罩內部顯示
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // 將原圖左上角 minSize x minSize 的區域畫進去
        canvas.drawBitmap(bitmap, rect, rect, paint)

        // 如果有指定 tintColor，則在 squared 圖上用 SRC_ATOP 模式塗色
        tintColor?.let { color ->
            val tintedCanvas = Canvas(squared)
            // SRC_ATOP paints the tint only where the masked image already has pixels and keeps
            // their alpha, so the tint never spills past the circle's antialiased edge.
            val tintPaint = Paint().apply {
                this.color = color
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                isAntiAlias = true
            }
            // 利用圓形遮罩，在 squared 上作 tint 效果
            tintedCanvas.drawCircle(roundPx, roundPx, roundPx, tintPaint)
        }

        // 將 padding 轉換成 px
        val paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp.toFloat(), resources.displayMetrics).toInt()
        // Padding of 0 dp, or padding that truncates to 0 px, returns the square with no extra
        // copy.
        if (paddingPx > 0) {
            val finalSize = minSize + paddingPx * 2
            val output = Bitmap.createBitmap(finalSize, finalSize, Bitmap.Config.ARGB_8888)
            val outputCanvas = Canvas(output)
            // 將 squared 畫在中央，外圍留出 paddingPx
            outputCanvas.drawBitmap(squared, paddingPx.toFloat(), paddingPx.toFloat(), null)
            return output
        }
        return squared
    }

    /**
     * A null bitmap leaves the view untouched. Three arguments select the private center-crop
     * overload.
     */
    fun loadCircularImage(imageView: ImageView, bitmap: Bitmap?, paddingDp: Int = 5) {
        bitmap?.let {
            val circularBitmap = getCircularBitmap(it, imageView.resources, paddingDp)
            imageView.setImageBitmap(circularBitmap)
        }
    }
    // end of 圓角圓圖的處理區


    // start of Cache 實體服務區
    @Volatile
    private var sSimpleCache: SimpleCache? = null

    @OptIn(UnstableApi::class)
    fun getSimpleCache(context: Context): SimpleCache {
        // Uses double-checked locking. The volatile read skips the lock once the cache exists, and
        // the second check inside the lock stops two threads from each creating a SimpleCache,
        // which does not allow two instances on one folder. Only the first caller's context is
        // used. Files live under the app cache directory with least-recently-used eviction.
        if (sSimpleCache == null) {
            synchronized(this) {
                if (sSimpleCache == null) {
                    val cacheDir = File(context.cacheDir, "exoplayer_cache")
                    val evictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024) // 100 MB
                    val databaseProvider = ExoDatabaseProvider(context)
                    sSimpleCache = SimpleCache(cacheDir, evictor, databaseProvider)
                }
            }
        }
        return sSimpleCache!!
    }
    // end of Cache 實體服務區

    // start of 文字樣式 区块
    @JvmStatic
    fun getBoldWhiteSpannable(fullText: String, subTextToHighlight: String): SpannableString {
        val spannable = SpannableString(fullText)

        // Only the first occurrence is styled. A missing substring returns the text unstyled, and
        // an empty substring is found at index 0 and gives a zero-length span.
        val startIndex = fullText.indexOf(subTextToHighlight)
        if (startIndex != -1) {
            val endIndex = startIndex + subTextToHighlight.length

            // 設置粗體
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 設置文字顏色為白色
            spannable.setSpan(
                ForegroundColorSpan(Color.WHITE),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    @JvmStatic
    fun getDualColorSpannable(
        highlightText: String,
        normalText: String,
        highlightColor: Int = Color.WHITE,
        normalColor: Int = Color.GRAY
    ): SpannableStringBuilder {
        // The two parts are joined with no separator. For example, "12:30" and " / 45:00" give
        // bold highlight over [0,5) and the normal color over [5,13). With EXCLUSIVE_EXCLUSIVE,
        // text later inserted at a span's edge does not take on its style.
        val spannableBuilder = SpannableStringBuilder()

        val highlightStart = spannableBuilder.length
        spannableBuilder.append(highlightText)
        val highlightEnd = spannableBuilder.length
        spannableBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            highlightStart,
            highlightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.setSpan(
            ForegroundColorSpan(highlightColor),
            highlightStart,
            highlightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableBuilder.append(normalText)
        spannableBuilder.setSpan(
            ForegroundColorSpan(normalColor),
            highlightEnd,
            spannableBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableBuilder
    }

    @JvmStatic
    fun setHtmlText(textView: TextView, currentTime: String, durationTime: String) {
        // Both times are inserted into the markup without escaping, so a value containing < or &
        // is parsed as HTML. The fromHtml overload that takes a mode flag needs API 24 or higher.
        val htmlText = String.format("<b><font color=\"#FFFFFF\">%s</font></b> <font color=\"#F5C2C2\">/ %s</font>", currentTime, durationTime)

        // 將 HTML 字串轉換為 Spanned 並設置給 TextView
        val spannedText = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        textView.text = spannedText
    }
    // end of 文字樣式 区块
}
