/*
 * Concrete Room database for RoomHelperJ: it builds the SQLite open helper whose callback creates,
 * drops, opens and validates the three tables, sets up change tracking on them, and empties them
 * on request. A new file goes through createAllTables and then onCreate, and onValidateSchema
 * compares the tables actually on disk with the expected layout. The CREATE statements, the column
 * maps and the entity classes must all describe the same schema, or validation fails.
 */
package com.eltezo.businessweek.reader.newarch.data.source.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class RoomHelperJ_Impl extends RoomHelperJ {
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) carries the schema version and must equal the version in RoomHelperJ's @Database
    // annotation. The two trailing strings are the identity hash and the legacy hash that
    // RoomOpenHelper checks against room_master_table, and the first must equal the value inserted
    // in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the PodcastItem column map in
        // onValidateSchema; only id, mediaId and mediaType are NOT NULL, and `index` is quoted
        // because INDEX is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PodcastItem` (`id` INTEGER NOT NULL, `categoryId` TEXT, `name` TEXT, `image` TEXT, `path` TEXT, `duration` INTEGER, `status` TEXT, `price` TEXT, `state` TEXT, `index` INTEGER, `audioId` INTEGER, `albumUrl` TEXT, `albumTitle` TEXT, `isWhiteDiamonPay` INTEGER, `isGoldDiamonPay` INTEGER, `whiteDiamond` TEXT, `goldDiamond` TEXT, `isCanPayWhiteDiamon` INTEGER, `isCanPayGoldDiamon` INTEGER, `isLogin` INTEGER, `traceEvent` TEXT, `mediaId` INTEGER NOT NULL, `mediaTitle` TEXT, `mediaArt` TEXT, `mediaSource` TEXT, `mediaLength` INTEGER, `mediaAlbumTitle` TEXT, `mediaAlbumUrl` TEXT, `mediaIndex` INTEGER, `mediaCategory` TEXT, `mediaNeedPay` INTEGER, `mediaArtist` TEXT, `mediaType` INTEGER NOT NULL, `mediaDownloadPath` TEXT, `eventName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PodcastAlbum` (`id` INTEGER NOT NULL, `name` TEXT, `categoryId` TEXT, `image` TEXT, `title` TEXT, `podcastNumbers` INTEGER, `duration` TEXT, `intro` TEXT, PRIMARY KEY(`id`))");
        // PodcastNowPlaying requires currentDuration and mode on every row, so inserting a row
        // with a null mode fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PodcastNowPlaying` (`id` INTEGER NOT NULL, `currentDuration` INTEGER NOT NULL, `mode` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row with a fixed id; INSERT OR REPLACE overwrites it, so
        // re-running creation still leaves a single hash row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '791676445b82b70357634e809053b8d5')");
      }

      // Drops the three entity tables but leaves room_master_table in place, then runs each
      // registered callback's onDestructiveMigration after the drops.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PodcastItem`");
        _db.execSQL("DROP TABLE IF EXISTS `PodcastAlbum`");
        _db.execSQL("DROP TABLE IF EXISTS `PodcastNowPlaying`");
        // The null check covers the case where no callback list was set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection first means callbacks run against an initialised database;
        // internalInitInvalidationTracker sets up, on this connection, the change tracking built
        // by createInvalidationTracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, because there are no FTS tables whose triggers would need to be recreated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // open file. The first table that does not match returns a failed result, and the tables
      // after it are not checked. For example, a PodcastItem table lacking eventName reads back
      // with 34 columns, equals fails, and PodcastAlbum is never examined.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 35 matches the number of PodcastItem columns put below.
        final HashMap<String, TableInfo.Column> _columnsPodcastItem = new HashMap<String, TableInfo.Column>(35);
        // Each Column gives the name, the affinity type, the notNull flag, the primary-key
        // position (1 for id, 0 otherwise) and no default value; changing any of these also
        // requires changing the CREATE statement.
        _columnsPodcastItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("audioId", new TableInfo.Column("audioId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("albumUrl", new TableInfo.Column("albumUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("albumTitle", new TableInfo.Column("albumTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("isWhiteDiamonPay", new TableInfo.Column("isWhiteDiamonPay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("isGoldDiamonPay", new TableInfo.Column("isGoldDiamonPay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("whiteDiamond", new TableInfo.Column("whiteDiamond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("goldDiamond", new TableInfo.Column("goldDiamond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("isCanPayWhiteDiamon", new TableInfo.Column("isCanPayWhiteDiamon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("isCanPayGoldDiamon", new TableInfo.Column("isCanPayGoldDiamon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("isLogin", new TableInfo.Column("isLogin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("traceEvent", new TableInfo.Column("traceEvent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaTitle", new TableInfo.Column("mediaTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaArt", new TableInfo.Column("mediaArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaSource", new TableInfo.Column("mediaSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaLength", new TableInfo.Column("mediaLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaAlbumTitle", new TableInfo.Column("mediaAlbumTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaAlbumUrl", new TableInfo.Column("mediaAlbumUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaIndex", new TableInfo.Column("mediaIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaCategory", new TableInfo.Column("mediaCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaNeedPay", new TableInfo.Column("mediaNeedPay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaArtist", new TableInfo.Column("mediaArtist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("mediaDownloadPath", new TableInfo.Column("mediaDownloadPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastItem.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on PodcastItem.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPodcastItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPodcastItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPodcastItem = new TableInfo("PodcastItem", _columnsPodcastItem, _foreignKeysPodcastItem, _indicesPodcastItem);
        final TableInfo _existingPodcastItem = TableInfo.read(_db, "PodcastItem");
        // On a mismatch, the message names the table and its entity class and then prints both
        // layouts, so the column that differs can be spotted.
        if (! _infoPodcastItem.equals(_existingPodcastItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PodcastItem(com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem).\n"
                  + " Expected:\n" + _infoPodcastItem + "\n"
                  + " Found:\n" + _existingPodcastItem);
        }
        final HashMap<String, TableInfo.Column> _columnsPodcastAlbum = new HashMap<String, TableInfo.Column>(8);
        _columnsPodcastAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastAlbum.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastAlbum.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastAlbum.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastAlbum.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastAlbum.put("podcastNumbers", new TableInfo.Column("podcastNumbers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastAlbum.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastAlbum.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPodcastAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPodcastAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPodcastAlbum = new TableInfo("PodcastAlbum", _columnsPodcastAlbum, _foreignKeysPodcastAlbum, _indicesPodcastAlbum);
        final TableInfo _existingPodcastAlbum = TableInfo.read(_db, "PodcastAlbum");
        if (! _infoPodcastAlbum.equals(_existingPodcastAlbum)) {
          return new RoomOpenHelper.ValidationResult(false, "PodcastAlbum(com.eltezo.businessweek.reader.newarch.data.model.db.PodcastAlbum).\n"
                  + " Expected:\n" + _infoPodcastAlbum + "\n"
                  + " Found:\n" + _existingPodcastAlbum);
        }
        // PodcastNowPlaying expects four columns, with currentDuration and mode NOT NULL, matching
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPodcastNowPlaying = new HashMap<String, TableInfo.Column>(4);
        _columnsPodcastNowPlaying.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastNowPlaying.put("currentDuration", new TableInfo.Column("currentDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastNowPlaying.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcastNowPlaying.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPodcastNowPlaying = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPodcastNowPlaying = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPodcastNowPlaying = new TableInfo("PodcastNowPlaying", _columnsPodcastNowPlaying, _foreignKeysPodcastNowPlaying, _indicesPodcastNowPlaying);
        final TableInfo _existingPodcastNowPlaying = TableInfo.read(_db, "PodcastNowPlaying");
        if (! _infoPodcastNowPlaying.equals(_existingPodcastNowPlaying)) {
          return new RoomOpenHelper.ValidationResult(false, "PodcastNowPlaying(com.eltezo.businessweek.reader.newarch.data.model.db.PodcastNowPlaying).\n"
                  + " Expected:\n" + _infoPodcastNowPlaying + "\n"
                  + " Found:\n" + _existingPodcastNowPlaying);
        }
        // All three tables matched, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "791676445b82b70357634e809053b8d5", "eb44327974fd19d4717a85161bcccbf3");
    // The open helper takes its context and file name from the configuration, so the name given to
    // Room.databaseBuilder, bwplus.db, is the file opened here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // configuration.sqliteOpenHelperFactory decides the concrete SQLite helper; this method only
    // wires in the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS tables or database views take part in change tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three table names are watched, so a new entity's table name must be added here
    // for its observers to be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PodcastItem","PodcastAlbum","PodcastNowPlaying");
  }

  /**
   * Empties all three tables in one transaction and then reclaims the space in the file.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any delete throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls back all three deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PodcastItem`");
      _db.execSQL("DELETE FROM `PodcastAlbum`");
      _db.execSQL("DELETE FROM `PodcastNowPlaying`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint writes the write-ahead log back into the main file before VACUUM
      // compacts it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so if the caller already had one open,
      // endTransaction here leaves it open and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No type converters are needed, since every column is a plain INTEGER or TEXT.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    return _typeConvertersMap;
  }

  /**
   * Empty because no auto-migration specs are declared for this database.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns a new empty list, so version changes rely only on migrations given to the builder, if
   * there are any.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }
}
