/*
 * Holds an uploaded video's duration, format and size, all required and non-null.
 */
package com.eltezo.businessweek.reader.data.model.response

data class GetUploadVideoJSON(
	val duration: Int,
	val format: String,
	val size: Int
)
