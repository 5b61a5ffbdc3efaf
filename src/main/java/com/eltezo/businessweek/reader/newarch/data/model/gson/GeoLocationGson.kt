package com.eltezo.businessweek.reader.newarch.data.model.gson

/**
 * Sent to the page as {"lat":…,"lng":…}.
 */
data class GeoLocationGson(val lat: Double, val lng: Double)
