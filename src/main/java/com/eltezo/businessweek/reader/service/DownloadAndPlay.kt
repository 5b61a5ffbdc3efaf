/*
 * Downloads, decrypts and plays one audio item, caching its files in the service's cache directory
 * under the URL's hash code. A cached .mp3 plays at once. Otherwise the downloading flag is raised
 * on the main thread, the .enc file is fetched if absent, then decrypted to .mp3 and played.
 * Failures delete both files, and the flag is cleared afterwards.
 */
package com.eltezo.businessweek.reader.service

import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.downloadAndPlay(
    aesUrl: String,
    service: AudioPlaybackService
) {
    val cacheDir = service.cacheDir
    // hashCode returns an Int, so file names are decimal and may carry a minus sign, such as
    // -12345.mp3.
    val hash = aesUrl.hashCode().toString()
    Log.d("AudioPlaybackService", "aesUrl: $aesUrl")
    val encFile = File(cacheDir, "$hash.enc")
    val mp3File = File(cacheDir, "$hash.mp3")

    // 限制 mp3File 只有擁有者可讀
    mp3File.setReadable(/* readable = */ false, /* ownerOnly = */ false)
    mp3File.setReadable(/* readable = */ true, /* ownerOnly = */ true)

    try {
        if (mp3File.exists()) {
            Log.d("AudioPlaybackService", "MP3 already exists, playing directly.")
            service.playOnMainThread(mp3File)
        } else {
            withContext(Dispatchers.Main) {
                service._isDownloading.value = true
                service.audioPlayerServiceCallback?.updateAudioPlaybackProgress(0, 0, true)
            }
            if (!encFile.exists()) {
                Log.d("AudioPlaybackService", "AES file does not exist, starting download.")
                AudioDownloader.download(aesUrl, encFile, this.coroutineContext[Job])
            }

            AudioDecryptor.decryptAesGcmFile(encFile, mp3File)
            mp3File.setReadable(/* readable = */ false, /* ownerOnly = */ false)
            mp3File.setReadable(/* readable = */ true, /* ownerOnly = */ true)
            service.playOnMainThread(mp3File)
        }
    } catch (e: CancellationException) {
        Log.d("AudioPlaybackService", "Download or playback task has been cancelled ${e.message}")
        // Existence alone marks a file as complete above, so partial files must be removed here.
        encFile.takeIf { it.exists() }?.delete()
        mp3File.takeIf { it.exists() }?.delete()
        // NonCancellable lets this switch run even though the coroutine is already cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            service._isDownloading.value = false
            service.audioPlayerServiceCallback?.updateAudioPlaybackProgress(0, 0, false)
        }
    } catch (e: Exception) {
        Log.d("AudioPlaybackService", "Exception: ${e.printStackTrace()}")
        encFile.takeIf { it.exists() }?.delete()
        mp3File.takeIf { it.exists() }?.delete()

        service.stopSelf()
    } finally {
        withContext(NonCancellable + Dispatchers.Main) {
            service._isDownloading.value = false
        }
    }
}
