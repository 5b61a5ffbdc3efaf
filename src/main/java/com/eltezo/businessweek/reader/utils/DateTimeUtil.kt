/*
 * Formats epoch timestamps as slash-separated date or date-time text in the device's default time
 * zone, optionally moved by whole days.
 */
package com.eltezo.businessweek.reader.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimeUtil {

    companion object {

        /**
         * unixTime is in milliseconds, as Date(long) expects; passing seconds would print a date
         * in January 1970.
         */
        fun getDate(unixTime: Long): String {
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            return dateFormat.format(Date(unixTime))
        }

        fun getDateWithTime(unixTime: Long): String {
            val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH)
            return dateFormat.format(Date(unixTime))
        }

        fun getDateAfterDays(unixTime: Long, days: Int): String {
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            val calendar: Calendar = Calendar.getInstance()
            calendar.apply {
                time = Date(unixTime)
                // Calendar.add rolls months and years over, so 2024/01/30 plus 3 days gives
                // 2024/02/02; negative days go backwards.
                add(Calendar.DATE, days)
            }
            return dateFormat.format(calendar.time)
        }
    }
}
