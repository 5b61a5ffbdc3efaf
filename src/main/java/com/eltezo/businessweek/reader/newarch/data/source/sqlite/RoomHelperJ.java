/*
 * Declares the Room database holding the PodcastItem, PodcastAlbum and PodcastNowPlaying tables at
 * schema version 2, and hands out one shared instance through getDatabase.
 */
package com.eltezo.businessweek.reader.newarch.data.source.sqlite;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastAlbum;
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem;
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastNowPlaying;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {PodcastItem.class, PodcastAlbum.class, PodcastNowPlaying.class}, version = 2, exportSchema = false)
public abstract class RoomHelperJ extends RoomDatabase {

    private static final int NUMBER_OF_THREADS = 4;
    // Shared pool of four threads for background database writes, visible within this package.
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    private static volatile RoomHelperJ INSTANCE;

    public static RoomHelperJ getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (RoomHelperJ.class) {
                if (INSTANCE == null) {
                    // The second null check stops a thread that waited on the lock from building
                    // another instance. Only the application context is kept, so no shorter-lived
                    // context is held, and later calls ignore their context argument.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), RoomHelperJ.class, "bwplus.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
