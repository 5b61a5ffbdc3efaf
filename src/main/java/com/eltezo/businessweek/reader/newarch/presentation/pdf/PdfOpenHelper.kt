/*
 * Builds a PDF reader session as soon as the object is constructed. The JSON payload fills the
 * view model's title, subtitle and watermark and supplies a download URL. The file is downloaded
 * on a background dispatcher into app storage and exposed through a FileProvider Uri. A
 * PdfRenderer and its page count are then published to the view model. Afterwards, isLoading is
 * cleared and the callback reports success or failure.
 */
package com.eltezo.businessweek.reader.newarch.presentation.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.core.content.FileProvider
import com.eltezo.businessweek.reader.newarch.data.model.gson.PdfGson
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Helper class for opening pdf file.
 */
class PdfOpenHelper(context: Context, pdfData: String, viewModel: PdfViewModel, callback: PDFCallback) {
    /**
     * onCompleted fires only after a renderer has been published; onError fires when the download
     * flow throws.
     */
    interface PDFCallback {
        fun onCompleted()
        fun onError()
    }
    private var mContext: Context? = null
    private var mUrl: String? = null
    private var mViewModel: PdfViewModel? = null
    var mCallback: PDFCallback? = null

    /**
     * Gson maps the JSON onto PdfGson; a payload without a url leaves mUrl null, so init skips the
     * download.
     */
    private fun parseData(data: String) {
        val gson = Gson().fromJson(data, PdfGson::class.java)
        mUrl = gson.url
        mViewModel?.title?.value = gson.title
        mViewModel?.subTitle?.value = gson.subtitle
        mViewModel?.mWatermark?.value = gson.watermark
    }

    /**
     * Every download overwrites the same shared_pdf/temp.pdf, so opening a second PDF replaces the
     * first file on disk. Any IOException is printed and turned into null.
     */
    private fun downloadPdf(downloadUrl: String): File? {
        return try {
            val url = URL(downloadUrl)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            connection.connect()
            // download the file
            val input = BufferedInputStream(connection.inputStream)
            input.use {
                val root = File(mContext?.filesDir, "/shared_pdf")
                if (!root.exists()) {
                    root.mkdir()
                }
                val file = File(root, "temp.pdf")
                val output = FileOutputStream(file)
                output.use {
                    val data = ByteArray(1024)
                    var count: Int
                    // read returns -1 at end of stream; writing only count bytes handles a final
                    // chunk shorter than 1024.
                    while (input.read(data).also { count = it } != -1) {
                        output.write(data, 0, count)
                    }

                    output.flush()
                }
                file
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    private fun downloadTask(url: String): Flow<File> {
        return flow {
            // downloadPdf turns an IOException into null, which is raised again here so that
            // catch reports it.
            val file = downloadPdf(url)
            if (file != null) {
                this.emit(file)
            } else {
                throw IOException("Download failed")
            }
        }
    }

    /**
     * The scope is on Main, so collect and the callbacks update LiveData on the main thread, while
     * flowOn moves only the download to Default. The local file is set only after rendering
     * succeeds.
     */
    private fun processPdf(url: String) {
        var file: File? = null
        CoroutineScope(Dispatchers.Main).launch {
            downloadTask(url)
                .flowOn(Dispatchers.Default)
                .catch {
                    mViewModel?.isLoading?.value = false
                    mCallback?.onError()
                }
                .onCompletion {
                    // onCompletion also runs after catch has handled a failure; file is still null
                    // then, so onCompleted is not called on error.
                    if (file != null) {
                        mViewModel?.isLoading?.value = false
                        mCallback?.onCompleted()
                    }
                }
                .collect {
                    val packageName = mContext?.applicationContext?.packageName + ".fileprovider"
                    val documentUri = mContext?.let { ctx ->
                        FileProvider.getUriForFile(
                            ctx,
                            packageName,
                            it
                        )
                    }
                    // Without a Uri, file stays null, so neither callback fires and isLoading
                    // keeps its value.
                    if (documentUri != null) {
                        renderPdf(mContext, documentUri)
                        file = it
                    }
                }
        }
    }

    /**
     * Initialize PdfRenderer with parameter received, we can render pages after that.
     */
    internal fun renderPdf(context: Context?, documentUri: Uri) {
        val ctx = context ?: return

        // The descriptor is opened read-only; a null result returns without publishing a renderer
        // or page count.
        val fileDescriptor = ctx.contentResolver.openFileDescriptor(documentUri, "r") ?: return
        mViewModel?.pdfRenderer?.value = PdfRenderer(fileDescriptor)
        // The value set on the line above can be read back at once, because this runs on the main
        // thread with setValue.
        mViewModel?.mTotalPages?.value = mViewModel?.pdfRenderer?.value!!.pageCount
    }

    /**
     * The fields must be assigned before parseData, because its safe calls would otherwise
     * silently skip the view model updates.
     */
    init {
        mContext = context
        mViewModel = viewModel
        mCallback = callback
        parseData(pdfData)
        if (mUrl != null) {
            processPdf(mUrl!!)
        }
    }
}
