/*
 * Immutable request pairing an event id with a non-null list of strings.
 */
package com.eltezo.businessweek.reader.data.model.api

data class EndARGameV2Request(
        val data: List<String>,
        val eventId: Int
)
