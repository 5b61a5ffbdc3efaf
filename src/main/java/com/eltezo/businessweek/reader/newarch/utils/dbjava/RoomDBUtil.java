package com.eltezo.businessweek.reader.newarch.utils.dbjava;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltezo.businessweek.reader.newarch.data.source.sqlite.RoomHelperJ;
import com.google.gson.Gson;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Key to JSON store in the app's Room database (RoomHelperJ): one row per key in the table
 * history_data, the value saved as Gson JSON. Each call runs on the calling thread.
 */
public class RoomDBUtil {

    private static final String TABLE = "history_data";
    private static final Gson GSON = new Gson();

    // The table is not one of RoomHelperJ's entities, so Room neither creates nor checks it.
    private static SupportSQLiteDatabase getDatabase(Context context) {
        SupportSQLiteDatabase db = RoomHelperJ.getDatabase(context).getOpenHelper().getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`dataKey` TEXT NOT NULL PRIMARY KEY, `json` TEXT)");
        return db;
    }

    private static String getJson(Context context, String key) {
        try (Cursor cursor = getDatabase(context).query("SELECT `json` FROM `" + TABLE + "` WHERE `dataKey` = ?", new Object[]{key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static <T> T getHistoryData(Context context, String key, Class<T> cls) {
        String json = getJson(context, key);
        return json == null ? null : GSON.fromJson(json, cls);
    }

    /**
     * Reads a value stored as an array of cls; null when nothing is stored under key.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] getHistoryDataArray(Context context, String key, Class<T> cls) {
        String json = getJson(context, key);
        return json == null ? null : (T[]) GSON.fromJson(json, Array.newInstance(cls, 0).getClass());
    }

    /**
     * Stores data under key, replacing what was there.
     */
    public static void insertHistoryData(Context context, String key, Object data) {
        write(context, key, data);
    }

    /**
     * Stores data under key whether or not a value was there. Returns false if it was not written.
     */
    public static boolean updateHistoryData(Context context, String key, Object data) {
        return write(context, key, data) != -1;
    }

    public static void delHistoryData(Context context, String key) {
        getDatabase(context).delete(TABLE, "`dataKey` = ?", new Object[]{key});
    }

    private static long write(Context context, String key, Object data) {
        ContentValues values = new ContentValues();
        values.put("dataKey", key);
        values.put("json", GSON.toJson(data));
        return getDatabase(context).insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    /**
     * Filter that lets through only the first element for each combination of the keys, e.g.
     * distinctByKey(UserNotification::getUrl, UserNotification::getTabPage).
     */
    @SafeVarargs
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?>... keyExtractors) {
        Set<List<Object>> seen = ConcurrentHashMap.newKeySet();
        return t -> {
            List<Object> keys = new ArrayList<>();
            for (Function<? super T, ?> extractor : keyExtractors) {
                keys.add(extractor.apply(t));
            }
            return seen.add(keys);
        };
    }
}
