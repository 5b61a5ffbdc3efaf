/*
 * Fetches a URL into a file on the IO dispatcher, copying the body through an 8 KB buffer; with a
 * null job the copy always runs to the end of the stream.
 */
package com.eltezo.businessweek.reader.service

import android.util.Log
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Downloads the encrypted voice file (.enc) as is; decryption is left to AudioDecryptor.
 */
object AudioDownloader {

    // 下載檔案；job 被取消時在下一個區塊前丟出 CancellationException
    suspend fun download(url: String, dest: File, job: Job?) = withContext(Dispatchers.IO) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Both timeouts are set before responseCode is read, because reading it is what opens
            // the connection.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            // The check comes before dest is opened, so an error response leaves any existing file
            // untouched.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            // Opening dest truncates it; a cancellation or read error mid-copy leaves only the
            // bytes written so far.
            connection.inputStream.use { input ->
                dest.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        job?.ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                }
            }
            Log.d("AudioPlaybackService", "downloaded ${dest.length()} bytes to ${dest.name}")
        } finally {
            // Runs after success, an HTTP error and cancellation alike.
            connection.disconnect()
        }
    }
}
