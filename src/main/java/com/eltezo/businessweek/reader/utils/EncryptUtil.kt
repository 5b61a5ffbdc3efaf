/*
 * Decrypts AES-CBC data with PKCS5 padding, either streamed from one file to another or from
 * Base64 text into a string or raw bytes, and writes byte arrays into app storage.
 * downloadAndSaveMp3 chains decryptToBytes into saveBytesToFile under a fixed file name. The
 * Base64 methods take key and IV as strings whose UTF-8 bytes must be exactly 16 long, while
 * decryptFile takes raw byte arrays. The decrypt methods catch every exception and print it, so
 * failure shows only as a null result or a missing or partial output file.
 */
package com.eltezo.businessweek.reader.utils

import android.content.Context
import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptUtil {

    val transformation: String = ""
    private val ALGORITHM = "AES"
    private val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    /**
     * 16 bytes is the only key size the string-based methods accept (AES-128); IV_SIZE matches the
     * 16-byte AES block that CBC needs.
     */
    private val KEY_SIZE = 16
    private val IV_SIZE = 16

    /**
     * Streams the file through the cipher in 1024-byte chunks, so the whole file never sits in
     * memory. A key that is not 16, 24 or 32 bytes fails at init. A wrong key or corrupt data
     * usually fails at doFinal with BadPaddingException, after earlier chunks were already written
     * to decryptedFile.
     */
    fun decryptFile(encryptedFile: File, decryptedFile: File, key: ByteArray, iv: ByteArray) {
        try {
            val secretKeySpec = SecretKeySpec(key, "AES")
            val ivParameterSpec = IvParameterSpec(iv)

            // 建立 Cipher 物件
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

            // 讀取加密檔案
            FileInputStream(encryptedFile).use { fis ->
            FileOutputStream(decryptedFile).use { fos ->

            // 處理檔案
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 only at end of stream; bytesRead is captured through also, so only
            // the filled part of the buffer is passed to update.
            while ((fis.read(buffer).also { bytesRead = it }) != -1) {
                // update holds back the last block until it knows whether more input follows, so
                // it can return null or an empty array for a chunk.
                val output = cipher.update(buffer, 0, bytesRead)
                if (output != null) {
                    fos.write(output)
                }
            }
            // Must run once after the loop: it emits the held-back final block with the padding
            // stripped. Without it the end of the plaintext would be lost.
            fos.write(cipher.doFinal())

            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解密 Base64 編碼的二進位資料
     *
     * @param encryptedDataInBase64 Base64 編碼的加密資料。
     * @param secretKeyString 解密密鑰 (需為 16 個位元組)。
     * @param ivString 初始化向量 (IV)。對於 AES-CBC，需為 16 個位元組。
     * @return String? 如果解密成功，則返回解密後的字串；否則返回 null。
     */
    fun decrypt(encryptedDataInBase64: String?, secretKeyString: String, ivString: String): String? {
        // Stays null unless every step below succeeds, which is how callers detect failure.
        var decryptedString: String? = null
        try {
            // 1. 將密鑰字串轉換為位元組陣列，並確保長度正確
            val keyBytes = secretKeyString.toByteArray(StandardCharsets.UTF_8)
            // Lengths are counted in UTF-8 bytes, not characters, so a 16-character key or IV with
            // any non-ASCII character fails the checks below.
            val ivBytes = ivString.toByteArray(StandardCharsets.UTF_8)

            // 檢查密鑰長度是否為 AES-128 所需的 16 位元組
            require(keyBytes.size == KEY_SIZE) { "Secret key length must be $KEY_SIZE bytes for AES-128." }
            // 檢查IV長度是否為 AES-CBC 所需的 16 位元組
            require(ivBytes.size == IV_SIZE) { "IV length must be $IV_SIZE bytes for AES-CBC." }


            // 2. 建立密鑰和 IV 規格
            val secretKeySpec = SecretKeySpec(keyBytes, ALGORITHM)
            val ivParameterSpec = IvParameterSpec(ivBytes)

            // 3. 將 Base64 編碼的字串解碼為位元組陣列
            val encryptedBytes = Base64.decode(encryptedDataInBase64, Base64.DEFAULT)

            // 4. 初始化解密用的 Cipher
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The ciphertext must be a whole number of 16-byte blocks: 32 bytes decrypt to between
            // 16 and 31 bytes once the 1 to 16 padding bytes are removed.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

            // 5. 執行解密
            val decryptedBytes = cipher.doFinal(encryptedBytes)

            // 6. 將解密後的位元組陣列轉換回字串
            decryptedString = String(decryptedBytes, StandardCharsets.UTF_8)

        } catch (e: Exception) {
            // 可能的例外類型，例如：
            // - IllegalArgumentException: 如果密鑰或IV長度不正確。
            // - NoSuchAlgorithmException: 如果指定的加密演算法不存在。
            // - NoSuchPaddingException: 如果指定的填充方案不存在。
            // - InvalidKeyException: 如果密鑰無效。
            // - InvalidAlgorithmParameterException: 如果IV無效或與CBC模式不兼容。
            // - IllegalBlockSizeException: 如果提供的資料不是區塊大小的倍數。
            // - BadPaddingException: 如果解密後的填充不正確（通常表示密鑰錯誤或資料損壞）。
            e.printStackTrace()
        }
        return decryptedString
    }

    /**
     * 解密 Base64 編碼的二進位資料，並返回原始的解密位元組陣列。
     *
     * @param encryptedDataInBase64 Base64 編碼的加密資料。
     * @param secretKeyString 解密密鑰 (需為 16 個位元組)。
     * @param ivString 初始化向量 (IV)，需為 16 個位元組。
     * @return ByteArray? 如果解密成功，則返回解密後的原始位元組陣列；否則返回 null。
     */
    fun decryptToBytes(encryptedDataInBase64: String?, secretKeyString: String, ivString: String): ByteArray? {
        // Same steps as decrypt, but the plaintext bytes are returned as they are, for binary
        // payloads such as audio that decoding as UTF-8 would corrupt.
        var decryptedBytes: ByteArray? = null
        try {
            val keyBytes = secretKeyString.toByteArray(StandardCharsets.UTF_8)
            val ivBytes = ivString.toByteArray(StandardCharsets.UTF_8)

            require(keyBytes.size == KEY_SIZE) { "Secret key length must be $KEY_SIZE bytes for AES-128." }
            require(ivBytes.size == IV_SIZE) { "IV length must be $IV_SIZE bytes for AES-CBC." }

            val secretKeySpec = SecretKeySpec(keyBytes, ALGORITHM)
            val ivParameterSpec = IvParameterSpec(ivBytes)

            val encryptedBytes = Base64.decode(encryptedDataInBase64, Base64.DEFAULT)

            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

            decryptedBytes = cipher.doFinal(encryptedBytes)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return decryptedBytes
    }

    /**
     * 將位元組陣列儲存到私有或外部儲存空間檔案中。
     *
     * @param context 應用程式上下文。
     * @param data 要儲存的位元組陣列。
     * @param fileName 要儲存的目標檔案名稱 (例如 "decrypted_audio.mp3")。
     * @param directoryType 儲存目錄類型 (null 為私有目錄，否則為應用程式外部檔案目錄下的對應類型)。
     * @return String? 如果儲存成功，則返回檔案的絕對路徑；否則返回 null。
     */
    fun saveBytesToFile(context: Context, data: ByteArray?, fileName: String?, directoryType: String?): String? {
        // Empty data is refused as well as null, so this method never creates a zero-length file.
        if (data == null || data.isEmpty()) {
            System.err.println("Data to save is null or empty.")
            return null
        }

        var resultPath: String? = null

        try {
            val directory: File?
            if (directoryType == null) {
                directory = context.filesDir
            } else {
                // getExternalFilesDir returns null when shared storage is not available, and that
                // case returns null at once.
                directory = context.getExternalFilesDir(directoryType)
                if (directory == null) {
                    System.err.println("Could not get external directory: $directoryType")
                    return null
                }
            }
            if (!directory.exists()) {
                directory.mkdirs() // 確保目錄存在
            }

            // An existing file with this name is overwritten, because FileOutputStream truncates
            // by default.
            val targetFile = File(directory, fileName)
            val fos = FileOutputStream(targetFile)
            // use closes the stream even when write throws. Only IOException is caught below, so
            // other exceptions reach the caller.
            fos.use {
                fos.write(data)
                fos.flush() // 確保所有資料都已寫入
            }

            println("檔案保存成功: ${targetFile.absolutePath}")
            resultPath = targetFile.absolutePath

        } catch (e: IOException) {
            e.printStackTrace()
            System.err.println("保存檔案失敗: ${e.message}")
        }
        return resultPath
    }

    /**
     * 解密 Base64 編碼的 MP3 資料，並保存到私有目錄中的 "downloaded_audio.mp3"。
     */
    fun downloadAndSaveMp3(context: Context?, encryptedMp3Base64: String?, secretKey: String?, iv: String?) {
        // secretKey and iv are forced with !!, so null arguments throw NullPointerException out of
        // this method instead of printing the failure message. context is forced the same way, but
        // only after decryption succeeds.
        val decryptedMp3Bytes = decryptToBytes(encryptedMp3Base64, secretKey!!, iv!!)
        if (decryptedMp3Bytes != null) {
            // 保存到私有目錄
            val internalPath = saveBytesToFile(context!!, decryptedMp3Bytes, "downloaded_audio.mp3", null)
            // The outcome only goes to standard output; the caller gets nothing back, and each
            // call overwrites the same downloaded_audio.mp3 in filesDir.
            if (internalPath != null) {
                println("MP3 檔案已保存到: $internalPath")
            } else {
                println("MP3 檔案保存失敗。")
            }
        } else {
            println("解密失敗，無法保存 MP3 檔案。")
        }
    }
}
