package com.eltezo.businessweek.reader.service

import android.util.Base64
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decrypts the downloaded voice file. File layout: a 12-byte IV, then the ciphertext with its
 * 16-byte GCM tag at the end. The key is not kept in the app: it is the setting shared with the
 * content server, read from the system property "reader.audio.key" (Base64 of a 128/256-bit key).
 */
object AudioDecryptor {
    private const val KEY_PROPERTY = "reader.audio.key"
    private const val IV_LENGTH = 12
    private const val TAG_BITS = 128

    suspend fun decryptAesGcmFile(src: File, dst: File) = withContext(Dispatchers.IO) {
        val keyText = System.getProperty(KEY_PROPERTY)
            ?: throw IllegalStateException("$KEY_PROPERTY is not set")
        val key = SecretKeySpec(Base64.decode(keyText, Base64.DEFAULT), "AES")
        val data = src.readBytes()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH))
        // doFinal checks the tag before anything is written, so a bad file leaves no .mp3 behind.
        dst.writeBytes(cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH))
    }
}
