/*
 * Wraps an image upload reply: status code, message, Result URLs and timestamp.
 */
package com.eltezo.businessweek.reader.data.model.response

class UploadImageResponse (
        val code: Int,
        val message: String,
        val result: Result,
        val timeStamp: String
)
