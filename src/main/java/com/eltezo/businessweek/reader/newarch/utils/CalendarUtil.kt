/*
 * Adds and removes reminder events in the system calendar through the CalendarContract provider,
 * once PermissionUtil grants READ_CALENDAR and WRITE_CALENDAR. Adding picks the primary calendar
 * and inserts a daily repeating event. It then adds an alert reminder, enables sync for that
 * calendar and stores a CalendarEventInfo record in RoomDBUtil, keyed by the start time followed
 * by the end time. Removal looks that record up with the same key to find the event ID, so only
 * events added here can be removed. Listener callbacks are posted to the main thread.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.Manifest
import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import com.eltezo.businessweek.reader.newarch.data.model.db.CalendarEventInfo
import com.eltezo.businessweek.reader.newarch.utils.dbjava.RoomDBUtil
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 使用Android原生API 向系统的日历中添加日历事件以用于提醒
 * 需要注意:
 * 此功能是使用READ_CALENDAR和WRITE_CALENDAR运行时权限的。
 * 为了获得更好的使用体验请在您的应用中第一时间添加一个权限提示弹窗。
 */
object CalendarUtil
{
	/**
	 * 每隔60秒同步一次日历
	 */
	private const val SYNC_INTERVAL_IN_SECONDS = 60L

	/**
	 * 向系统的日历中添加日历事件以用于提醒
	 * @param activity 调用此方法的Activity
	 * @param title 事件标题
	 * @param description 事件描述
	 * @param eventStartTime 事件开始时间
	 * @param eventEndTime 事件结束时间
	 * @param remindMinute 事件提醒分钟数
	 * @param listener 日历事件回调
	 */
	@JvmStatic
	fun addCalendarEvent
				(
					activity: FragmentActivity,
					title: String,
					description: String,
					eventStartTime: Long,
					eventEndTime: Long,
					remindMinute: Int,
					listener: IOnCalendarEvent? = null
				)
	{
		PermissionUtil.requestPermission(activity,
		                                 object : PermissionUtil.OnPermissionListener
		                                 {
			                                 override fun onPermissionSuccess()
			                                 {
				                                 GlobalScope.launch { // 启动协程执行在其中编写的代码块
					                                 // Runs on a background dispatcher and falls back to
					                                 // calendar ID 1 and empty account strings when no
					                                 // primary calendar is found.
					                                 val (accountType, accountName, calendarId) = getCalendarAccountPair(activity)

					                                 // Only the end time's day is used, as the UNTIL
					                                 // bound of the recurrence below.
					                                 val calendar = Calendar.getInstance()
					                                 calendar.timeInMillis = eventEndTime

					                                 val event = ContentValues()
					                                 event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
					                                 event.put(CalendarContract.Events.TITLE, title)
					                                 event.put(CalendarContract.Events.DESCRIPTION, description)
					                                 // The event repeats daily from DTSTART through the
					                                 // end day, which is written as eight digits (year,
					                                 // month, day) in the default time zone with the US
					                                 // locale.
					                                 event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;UNTIL=" + SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.time))
					                                 event.put(CalendarContract.Events.DURATION, "+P1S")
					                                 event.put(CalendarContract.Events.DTSTART, eventStartTime)
					                                 event.put(CalendarContract.Events.ALL_DAY, 0)
					                                 event.put(CalendarContract.Events.HAS_ALARM, 1)
					                                 event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

					                                 // Inserted as a sync adapter with the primary
					                                 // calendar's account name but the local account
					                                 // type; a null result ends the coroutine with no
					                                 // callback, reminder or record.
					                                 val eventUri =
							                                 activity.contentResolver.insert(
									                                 CalendarContract.Events.CONTENT_URI.buildUpon()
											                                 .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
											                                 .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
											                                 .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
											                                 .build(), event
							                                                                  ) ?: return@launch

					                                 // The new event ID is the last path segment of the
					                                 // returned URI; a missing segment also ends the
					                                 // coroutine silently.
					                                 val eventId = eventUri.lastPathSegment?.toLong() ?: return@launch

					                                 // The listener runs on the main thread before the
					                                 // reminder and sync steps, so it has already been
					                                 // told of success if those steps later fail.
					                                 withContext(Dispatchers.Main) {
						                                 listener?.onEventAdded(eventId)
					                                 }

					                                 // addReminder launches its own coroutine, so this
					                                 // line does not wait for the reminder insert.
					                                 addReminder(activity, eventId, remindMinute)
					                                 syncCalendar(activity, calendarId, accountType, accountName)

					                                 // Only eventId is read back later, by
					                                 // removeCalendarEvent.
					                                 val calendarEventInfo = CalendarEventInfo(eventId,
					                                                                           calendarId,
					                                                                           accountType,
					                                                                           accountName,
					                                                                           eventStartTime,
					                                                                           eventEndTime,
					                                                                           remindMinute,
					                                                                           title,
					                                                                           description)

					                                 // 记录日历事件，以便在删除日历事件时能正确获取日历事件ID
					                                 RoomDBUtil.insertHistoryData(activity,
					                                                              eventStartTime.toString() + eventEndTime,
					                                                              calendarEventInfo)
				                                 }
				                                 // Logged as soon as the coroutine is launched,
				                                 // before the event insert has run.
				                                 Logger.d("Calendar addEvent Success")
			                                 }

			                                 override fun onPermissionFailed()
			                                 {
				                                 Logger.d("Calendar addEvent Failed")
			                                 }
		                                 }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
		                                )
	}

	/**
	 * 删除已经添加到日历中的日历事件
	 * @param activity 调用此方法的Activity
	 * @param eventStartTime 事件开始时间
	 * @param eventEndTime 事件结束时间
	 * @param listener 事件回调
	 */
	@JvmStatic
	fun removeCalendarEvent
				(
						activity: FragmentActivity,
						eventStartTime: Long,
						eventEndTime: Long,
						listener: IOnCalendarEvent?
				)
	{
		PermissionUtil.requestPermission(activity,
				object : PermissionUtil.OnPermissionListener {
					override fun onPermissionSuccess()
					{
						// Rebuilds the key used when adding: start 1000 and end 2000 give the
						// string 10002000.
						val imei = (eventStartTime.toString() + eventEndTime).toString()
						val calendarEventInfo: CalendarEventInfo? = RoomDBUtil.getHistoryData(activity,
								imei,
								CalendarEventInfo::class.java)
						// Without a stored record there is no event ID, so nothing is deleted and
						// the listener is not called.
						if (calendarEventInfo == null)
						{
							Logger.d("Calendar deleteCalendarEvent Failed, info is null")
							return
						}
						val eventId = calendarEventInfo.eventId
						val eventUri = CalendarContract.Events.CONTENT_URI
						val selection = "(" + CalendarContract.Events._ID + " = ?)"
						val selectionArgs : Array<String> = Array<String>(1){ eventId.toString() }

						// The local record is removed first, whatever the provider delete returns.
						RoomDBUtil.delHistoryData(activity, imei)
						// Deletes by row ID through the plain Events URI, not as a sync adapter.
						activity.contentResolver.delete(eventUri, selection, selectionArgs)

						// Runs the listener on the main thread: at once when already there.
						activity.runOnUiThread {
							listener?.onEventDeleted(eventId)
						}
					}



					override fun onPermissionFailed()
					{
						Logger.d("Calendar deleteCalendarEvent Failed")
					}
				}, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
	}

	// Inserts one alert reminder that fires remindMinute minutes before each occurrence, on a
	// separate coroutine whose result is not checked.
	private fun addReminder(context: Context, eventId: Long, remindMinute: Int)
	{
		GlobalScope.launch {
			val reminders: ContentValues = ContentValues()
			reminders.put(CalendarContract.Reminders.EVENT_ID, eventId)
			reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
			// 设置在开始前的X分钟才提醒
			reminders.put(CalendarContract.Reminders.MINUTES, remindMinute)



			context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminders)
		}
	}

	// Returns the account type, account name and ID of the first calendar whose IS_PRIMARY column
	// reads "1". With no such row or a null cursor, it returns the defaults: empty strings and ID
	// 1.
	private fun getCalendarAccountPair(context: Context): Triple<String, String, Long>
	{
		var calendarId: Long = 1
		var accountType = ""
		var accountName = ""
		val calendarProjection = arrayOf(CalendarContract.Calendars._ID,
		                                 CalendarContract.Calendars.IS_PRIMARY,
		                                 CalendarContract.Calendars.ACCOUNT_NAME,
		                                 CalendarContract.Calendars.ACCOUNT_TYPE)

		context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, calendarProjection, null, null, null)?.use {
			if (it.moveToFirst())
			{
				do
				{
					// Column indexes follow calendarProjection: 0 is the ID, 1 IS_PRIMARY, 2
					// ACCOUNT_NAME and 3 ACCOUNT_TYPE.
					val id = it.getLong(0)
					val isPrimary = it.getString(1)
					val accountTypeObj = it.getString(3)
					val accountNameObj = it.getString(2)
					// TODO 这里使用的是主账户，日历的accountType是LOCAL的跟account没啥卵关系。
					if (isPrimary == "1")
					{
						accountType = accountTypeObj
						accountName = accountNameObj
						calendarId = id
						// Stops at the first primary calendar, so any later ones are ignored.
						break
					}
				} while (it.moveToNext())
			}
		}

		return Triple(accountType, accountName, calendarId)
	}

	// Marks the calendar as synced and visible. When an account is known, it then requests an
	// immediate manual sync and turns on automatic and periodic syncing for the calendar
	// authority.
	private fun syncCalendar(context: Context, calendarId: Long, accountType: String, accountName: String)
	{
		val contentResolver = context.contentResolver
		val updateValues = ContentValues()
		updateValues.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
		updateValues.put(CalendarContract.Calendars.VISIBLE, 1)

		// This update runs even for the default ID 1 when no primary calendar was found.
		contentResolver.update(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId), updateValues, null, null)
		// 手动触发一次日历同步

		if (accountName.isEmpty() || accountType.isEmpty()) return
		// Reached only when both the name and the type are non-empty.
		val account = Account(accountName, accountType)
		val extras = Bundle()
		// The expedited, manual and ignore-settings extras ask the sync framework to run this sync
		// now, regardless of the user's auto-sync setting.
		extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
		extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
		extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
		extras.putBoolean(ContentResolver.SYNC_EXTRAS_IGNORE_SETTINGS, true)

		ContentResolver.requestSync(account, CalendarContract.AUTHORITY, extras)
		ContentResolver.setSyncAutomatically(account, CalendarContract.AUTHORITY, true)
		ContentResolver.setIsSyncable(account, CalendarContract.AUTHORITY, 1)
		// Asks for a periodic sync every SYNC_INTERVAL_IN_SECONDS (60 seconds), with no extras.
		ContentResolver.addPeriodicSync(account, CalendarContract.AUTHORITY, Bundle.EMPTY, SYNC_INTERVAL_IN_SECONDS)
	}

	/**
	 * 日历事件回调
	 */
	interface IOnCalendarEvent
	{
		/**
		 * 在添加日历事件成功时回调
		 * @param eventId 日历事件ID
		 */
		fun onEventAdded(eventId: Long) {}
		/**
		 * 在删除日历事件后回调
		 * @param eventId 日历事件ID
		 */
		fun onEventDeleted(eventId: Long) {}
	}
}
