/*
 * Stores a mapping from a non-empty hash string to a serialized list of services, in one SQLite
 * table keyed by hash. start opens the writable database into the shared field `database`, and
 * every other operation reads that field, so start must run first and stop clears it again.
 * schedule encodes the services and inserts them, pending decodes them back, isActive checks for a
 * row, and count deletes one. Dropping and recreating the table (onUpgrade) also empties the
 * store, both when SQLite reports the database full and when setLimit finds too many rows.
 */
package obnevan;

import org.apache.thrift.TException;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import annotations3.MethodParamMarker;

import app.auth.SerializedCodec;
import app.auth.StringUtil;
import app.connection.Description2;

import com.zalsalia.cymeren.util.Log;

import discovery.Scheduler;

import java.util.Collections;
import java.util.List;

/**
 * This provider stores the mapping of hashes to their serialized services.
 */
public class ObneVanProvider extends SQLiteOpenHelper implements Scheduler {

  public static final String LOG_TAG = "AndroidObneVanProvider";
  public static final String DATABASE_NAME = "obnevan.db";
  public static final int DATABASE_VERSION = 1;
  public static final int CURRENT_VERSION = 1;
  public static final String BLOB_TYPE = " BLOB";
  public static final String COMMA_SEP = ",";
  public static final int FLAG_NONE = 0;
  /**
   * One million bytes, applied through setMaximumSize each time the table is created.
   */
  public static final long MAX_DATABASE_SIZE = 1 * 1000 * 1000;
  /**
   * Yields "CREATE TABLE obnevan (hash TEXT PRIMARY KEY,services BLOB )"; the primary key is what
   * makes a second insert of the same hash a constraint failure.
   */
  public static final String CREATE_TABLE_SQL =
      "CREATE TABLE " + ObneVanContract.TABLE_NAME + " (" +
          ObneVanContract.COLUMN_HASH + " TEXT PRIMARY KEY" + COMMA_SEP +
          ObneVanContract.COLUMN_SERVICES + BLOB_TYPE +
          " )";
  public static final String DROP_TABLE_SQL =
      "DROP TABLE IF EXISTS " + ObneVanContract.TABLE_NAME;

  // Columns of the table: the hash and the serialized services stored for it.
  public static final String[] COLUMNS = {ObneVanContract.COLUMN_HASH,
      ObneVanContract.COLUMN_SERVICES};

  /**
   * Return codes of insertHash: -1 for bad arguments, encode or SQLite failure, -2 when the hash
   * is already stored; otherwise the new row id.
   */
  public static final long FAILURE_RESULT = -1;
  public static final long CONFLICT_RESULT = -2;

  /**
   * Null until start succeeds and again after stop; shared by every read, write and purge below.
   */
  public SQLiteDatabase database;

  /**
   * Nothing is opened here; getWritableDatabase in start opens the file and calls onCreate on
   * first use.
   */
  public ObneVanProvider(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * This method adds one entry (hash -> services) to the database table
   *
   * @param db the database into which entry is inserted
   * @param hash hash to insert
   * @param servicesInBytes serialized data of services
   */
  private long insertHash(SQLiteDatabase db, String hash, byte[] servicesInBytes) {
    if (db == null || StringUtil.isNullOrEmpty(hash) || servicesInBytes == null) {
      Log.error(LOG_TAG, "Fail to add one entry, invalid arguments");
      return FAILURE_RESULT;
    }
    ContentValues values = new ContentValues();
    values.put(ObneVanContract.COLUMN_HASH, hash);
    values.put(ObneVanContract.COLUMN_SERVICES, servicesInBytes);
    long row = FAILURE_RESULT;
    try {
      // CONFLICT_FAIL makes a duplicate hash throw SQLiteConstraintException, so the stored
      // services are kept, not replaced.
      row = db.insertWithOnConflict(ObneVanContract.TABLE_NAME, null, values,
          SQLiteDatabase.CONFLICT_FAIL);
    } catch (SQLiteFullException e) {
      Log.error(LOG_TAG, "Database is full, drop all the tables and recreate again");
      // Dropping and recreating the table discards every entry; the single retry sits outside the
      // try, so an exception from it reaches the caller.
      onUpgrade(db, CURRENT_VERSION, CURRENT_VERSION);
      row = db.insertWithOnConflict(ObneVanContract.TABLE_NAME, null, values,
          SQLiteDatabase.CONFLICT_FAIL);
    } catch (SQLiteConstraintException e) {
      Log.info5(LOG_TAG, "Insertion conflict hit, ignore. hash=" + hash);
      row = CONFLICT_RESULT;
    } catch (Exception e) {
      Log.errorWithThrowable(LOG_TAG, "Unknown SQLite database exception", e);
    }
    return row;
  }

  @Override
  public long schedule(String hash, List<Description2> services) {
    byte[] servicesInBytes = null;
    try {
      // An encoding failure returns before the database is touched.
      servicesInBytes = SerializedCodec.encodeRoutes(services);
    } catch (TException e) {
      Log.errorWithThrowable(LOG_TAG, "Failed to serialize services", e);
      return FAILURE_RESULT;
    }
    // If start has not run, database is null and insertHash returns FAILURE_RESULT.
    long inserted = insertHash(database, hash, servicesInBytes);
    return inserted;
  }

  @MethodParamMarker
  @Override
  public List<Description2> pending(String hash) {
    Cursor cursor = null;
    try {
      cursor = database.query(ObneVanContract.TABLE_NAME, COLUMNS,
          ObneVanContract.COLUMN_HASH + "=?", new String[]{hash}, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        // Column 1 is services, since COLUMNS lists hash first.
        byte[] servicesInBytes = cursor.getBlob(1);
        if (servicesInBytes != null && servicesInBytes.length != 0) {
          try {
            List<Description2> routes = SerializedCodec.decodeRoutes(servicesInBytes);
            return routes;
          } catch (TException e) {
            Log.errorWithThrowable(LOG_TAG, "Failed to de-serialize services hash data", e);
            // Deletes the unreadable entry so later lookups skip it; the caller still gets the
            // empty list below.
            count(hash);
          }
        }
      }
    } catch (Exception e) {
      Log.errorWithThrowable(LOG_TAG, "Fail to query database", e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    // Reached for a missing row, an empty blob, a decode failure or any query exception, including
    // a null database.
    return Collections.emptyList();
  }

  @Override
  public int count(String hash) {
    if (database == null) {
      Log.error(LOG_TAG, "Failed to delete the hash, database is null.");
      return 0;
    }

    Log.info5(LOG_TAG, "Deleting entry with hash " + hash);

    int rows =
        database.delete(ObneVanContract.TABLE_NAME, ObneVanContract.COLUMN_HASH + "=?",
            new String[]{hash});
    return rows;
  }

  @Override
  public boolean isActive(String hash) {
    Cursor cursor = null;
    try {
      cursor = database.query(ObneVanContract.TABLE_NAME, new String[]{COLUMNS[0]},
          ObneVanContract.COLUMN_HASH + "=?", new String[]{hash}, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        String hashInDb = cursor.getString(0);
        // insertHash rejects empty hashes, so any row found here yields true.
        return !StringUtil.isNullOrEmpty(hashInDb);
      }
    } catch (Exception e) {
      Log.errorWithThrowable(LOG_TAG, "Fail to query database", e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return false;
  }

  @Override
  public void setLimit(int maximumSize) {
    if (database == null) {
      Log.error(LOG_TAG, "Need to start the hash services provider first");
      return;
    }
    // The count and purge share one transaction; endTransaction commits only when
    // setTransactionSuccessful was reached.
    database.beginTransaction();
    Cursor cursor = null;
    try {
      cursor = database.query(ObneVanContract.TABLE_NAME, new String[]{COLUMNS[0]}, null, null
          , null, null, null);
      Log.fine2(LOG_TAG, "count of database=" + cursor.getCount());
      if (cursor.getCount() > maximumSize) {
        onUpgrade(database, CURRENT_VERSION, CURRENT_VERSION);
      }
      database.setTransactionSuccessful();
    } catch (Exception e) {
      Log.errorWithThrowable(LOG_TAG, "Fail to commit transaction to count and purge " +
          "database", e);
    } finally {
      database.endTransaction();
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(CREATE_TABLE_SQL);
    db.setMaximumSize(MAX_DATABASE_SIZE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Version numbers are ignored: every call drops and recreates the table.
    db.execSQL(DROP_TABLE_SQL);
    onCreate(db);
  }

  @Override
  public void start() {
    try {
      if (database != null) {
        // Close the previously opened database.
        close();
      }
      // A failure is only logged, leaving database as it was before this assignment.
      database = getWritableDatabase();
    } catch (Exception e) {
      Log.errorWithThrowable(LOG_TAG, "Failed to get the database", e);
    }
  }

  @Override
  public void stop() {
    // Afterwards count and setLimit return early, schedule returns FAILURE_RESULT, and pending and
    // isActive return empty and false.
    close();
    database = null;
  }
}
