/*
 * Pairs a full image URL with its thumbnail URL, both required strings.
 */
package com.eltezo.businessweek.reader.data.model.response

data class Result(
	val imageUrl: String,
	val thumbnailUrl: String
)
