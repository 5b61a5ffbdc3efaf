/*
 * Holds one calendar reminder: title, message, start and end times, a link and a lead time in
 * minutes. Equality is defined over all six fields, so two reminders with the same contents
 * compare and hash alike.
 */
package com.eltezo.businessweek.reader.newarch.data.model.gson

import java.io.Serializable

class CalendarRemindGson(
  var title: String = "",
  var message: String = "",
  var eventTime: Long = 0,
  var endTime: Long = 0,
  var url: String = "",
  var remindMinutes: Int = 0
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (other !is CalendarRemindGson) return false

        return title == other.title
                && message == other.message
                && eventTime == other.eventTime
                && endTime == other.endTime
                && url == other.url
                && remindMinutes == other.remindMinutes
    }

    /**
     * Folds the same six fields that equals checks using the usual multiply-by-31 pattern, so
     * equal reminders always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + remindMinutes
        return result
    }
}
