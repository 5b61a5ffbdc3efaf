/*
 * Tests adding and then removing a calendar reminder through WebViewModel against a
 * ContentProvider registered under the calendar authority. Calendars reports one local calendar,
 * and it logs each insert and delete so the test can check the calls. The reminder's event id is
 * kept in Room under a key built from the event times. The test polls for that record after adding
 * it, and polls for the delete after removing it, because both steps finish asynchronously.
 */
package com.eltezo.businessweek.reader.newarch.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.fragment.app.FragmentActivity;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.newarch.data.model.db.CalendarEventInfo;
import com.eltezo.businessweek.reader.newarch.utils.dbjava.RoomDBUtil;
import com.eltezo.businessweek.reader.ui.web.WebViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {

    /** The device's calendar: one primary local calendar; records what is written. */
    public static class Calendars extends ContentProvider {
        /**
         * Filled with "insert <path> <title>" and "delete <path> <first arg>" entries in the order
         * the calls arrive.
         */
        final List<String> log = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The single row is built against the caller's projection, so it works only when that
            // projection asks for exactly four columns in this order: id 7, a primary flag of "1",
            // the account name and the local account type.
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[] {7L, "1", "me@example.com", CalendarContract.ACCOUNT_TYPE_LOCAL});
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues v) {
            log.add("insert " + uri.getPath() + " " + v.getAsString(CalendarContract.Events.TITLE));
            // Every insert returns row id 42, and that id is what the code under test stores and
            // later deletes.
            return ContentUris.withAppendedId(uri, 42);
        }
        @Override public int delete(Uri uri, String s, String[] a) {
            // Reads the first selection argument, so a delete with no arguments would throw; the
            // removal path passes the stored event id there.
            log.add("delete " + uri.getPath() + " " + a[0]);
            return 1;
        }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        @Override public String getType(Uri uri) { return null; }
    }

    @Test
    public void reminderIsAddedToThePrimaryCalendarThenRemoved() throws Exception {
        Calendars calendars = Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both calendar permissions are granted up front so the code under test goes straight to
        // the provider instead of asking for them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        WebViewModel page = new WebViewModel(new DataManager(activity.getApplication(), null));
        String json = "{\"title\":\"新書講座\",\"message\":\"晚上見\",\"url\":\"https://m.magazine.example/e\","
                + "\"eventTime\":1893456000000,\"endTime\":1893542400000,\"remindMinutes\":15}";

        page.addCalendarRemind(activity, json);
        // The key is eventTime followed by endTime as text: "1893456000000" + "1893542400000"
        // gives "18934560000001893542400000".
        Standin.waitUntil(5000, () -> RoomDBUtil.getHistoryData(activity, "18934560000001893542400000", CalendarEventInfo.class) != null);

        assertEquals(activity.getString(R.string.add_event_success), ShadowToast.getTextOfLatestToast());
        assertEquals("insert /events 新書講座", calendars.log.get(0));
        // The provider's row id 42 is stored in the Room record, linking the saved reminder to the
        // calendar event.
        assertEquals(42L, RoomDBUtil.getHistoryData(activity, "18934560000001893542400000", CalendarEventInfo.class).getEventId());

        page.removeCalendarRemind(activity, json);
        // Removing looks up the stored id and deletes that event, so the log shows id 42; the Room
        // record is then gone.
        Standin.waitUntil(5000, () -> calendars.log.contains("delete /events 42"));
        assertEquals(true, calendars.log.contains("delete /events 42"));
        assertEquals(null, RoomDBUtil.getHistoryData(activity, "18934560000001893542400000", CalendarEventInfo.class));
    }
}
