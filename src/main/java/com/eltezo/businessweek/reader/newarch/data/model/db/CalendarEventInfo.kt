/*
 * Holds one calendar event's identity, account, time range, reminder and text, with every field
 * defaulting to zero or empty; Serializable allows Java serialization.
 */
package com.eltezo.businessweek.reader.newarch.data.model.db

import java.io.Serializable

class CalendarEventInfo(
    val eventId: Long = 0L,
    var calId: Long = 0L,
    var accountType: String = "",
    var accountName: String = "",
    var eventStartTime: Long = 0L,
    var eventEndTime: Long = 0L,
    var remindMinute: Int = 0,
    var title: String = "",
    var description: String = ""
) : Serializable
