/*
 * Avatar upload item carrying the image as a String plus its original file name.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class UploadAvatarRequestItem : Serializable {
    var bytes: String? = null
    var originalName: String? = null
    override fun toString(): String {
        // Prints bytes in full, so the string grows with the size of the image.
        return "UploadAvatarRequestItem(bytes=$bytes, originalName=$originalName)"
    }


}
