/*
 * Keeps one serialized DeviceAuthenticationRecord per device uuid in a single SQLite table,
 * encoding each record as a blob with Thrift's compact protocol. The open database handle and the
 * started flag are static, so every instance shares them. start must run before the read and write
 * methods, and stop closes and clears the handle. b reads every row back into a map, e inserts
 * only new uuids, g inserts or overwrites, and a deletes by uuid. When a write hits the size cap,
 * the table is dropped and recreated, which discards every stored record.
 */
package cymeren.platform;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import com.amazon.whisperlink.platform.authentication.DeviceAuthenticationRecord;
import com.amazon.whisperlink.platform.e_2;
import com.amazon.whisperlink.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

/**
 * Store DeviceAuthenticationRecords persistently in a database to be recalled
 * at a later date.
 */
public class AuthDataStorage extends SQLiteOpenHelper implements
        e_2 {
    private static final String LOG_TAG = "AuthDataStorageProviderImpl";

    private static final String DB_NAME = "knownDeviceData.db";
    private static final int DB_VERSION = 1;
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, applied in start through setMaximumSize; writes past it
     * raise SQLiteFullException.
     */
    private static final int MAX_DB_SIZE = 1024 * 1024 * 10;
    private static final String TABLE_NAME = "deviceAuthRecords";
    private static final String UUID_COLUMN = "uuid";
    private static final String AUTHDATA_COLUMN = "authdata";
    /**
     * uuid is the primary key, so at most one row exists per uuid; b relies on this column order
     * and reads the uuid at index 0 and the blob at index 1.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE "
            + TABLE_NAME + "( " + UUID_COLUMN + " TEXT PRIMARY KEY,"
            + AUTHDATA_COLUMN + " BLOB )";
    private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS "
            + TABLE_NAME;
    private static final String SELECT_ALL_SQL = "SELECT * FROM " + TABLE_NAME;
    private static final String COUNT_SQL = "SELECT COUNT(*) FROM "
            + TABLE_NAME;
    /**
     * Shared by all instances; null until start succeeds and again after stop.
     */
    private static SQLiteDatabase database = null;
    private static boolean started = false;

    private static final TSerializer serializer = new TSerializer(
            new TCompactProtocol.Factory());
    private static final TDeserializer deserializer = new TDeserializer(
            new TCompactProtocol.Factory());

    /**
     * Create a new instance.
     *
     * @param context
     *            Application or Activity context
     */
    public AuthDataStorage(Context context) {
        // null = use default cursor factory
        super(context, DB_NAME, null, DB_VERSION);
        // Resets the shared flag without closing the shared handle, so b returns an empty map
        // until start runs again.
        started = false;
    }

    /**
     * Deletes the record stored for the given uuid.
     */
    @Override
    public boolean a(String uuid) {
        try {
            String[] args = {uuid};
            // delete returns the number of rows removed, so any call that does not throw gives
            // true, even when no row had this uuid. A throw, including one from a null handle
            // before start, gives false.
            if (database.delete(TABLE_NAME, UUID_COLUMN + "=?", args) != -1) {
                return true;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception deleting record in table.", e);
        }
        return false;
    }

    @Override
    public Map<String, DeviceAuthenticationRecord> b() {
        Map<String, DeviceAuthenticationRecord> rtn;
        // Only b checks the flag; the other methods go straight to the handle and rely on their
        // catch blocks.
        if (!started) {
            Log.d(LOG_TAG, "Database not started! Unable to getAllEntries");
            rtn = new HashMap<String, DeviceAuthenticationRecord>(0);
            return rtn;
        }
        Cursor cursor = null;

        // Count number of rows
        int size = 16;
        // The count only sizes the map; if it fails, the default of 16 stays and the full read
        // still runs.
        try {
            cursor = database.rawQuery(COUNT_SQL, null);
            if (cursor.moveToFirst()) {
                size = cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error attempting to count rows in database.", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        rtn = new HashMap<String, DeviceAuthenticationRecord>(size);
        try {
            // retrieve entries
            cursor = database.rawQuery(SELECT_ALL_SQL, null);
            if (cursor.moveToFirst()) {
                do {
                    DeviceAuthenticationRecord adr = new DeviceAuthenticationRecord();
                    try {
                        deserializer.deserialize(adr, cursor.getBlob(1));
                    } catch (TException e) {
                        Log.d(LOG_TAG,
                                "Failed to deserialize record for " + cursor.getString(0));
                        // In a do-while, continue jumps to the moveToNext test, so an unreadable
                        // row is skipped and the loop goes on with the next one.
                        continue;
                    }
                    rtn.put(cursor.getString(0), adr);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error attempting to get all entries in table.", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rtn;
    }

    @Override
    public boolean e(String uuid, DeviceAuthenticationRecord adr) {
        ContentValues values = new ContentValues();
        values.put(UUID_COLUMN, uuid);
        try {
            values.put(AUTHDATA_COLUMN, serializer.serialize(adr));
        } catch (TException e) {
            Log.d(LOG_TAG, "Unable to serialize DeviceAuthenticationRecord");
            return false;
        }

        try {
            // With CONFLICT_FAIL an existing uuid is not overwritten and the method ends with
            // false; g is the path for replacing a record.
            if (database.insertWithOnConflict(TABLE_NAME, null, values,
                    SQLiteDatabase.CONFLICT_FAIL) != -1) {
                return true;
            }
        } catch (android.database.sqlite.SQLiteFullException e) {
            Log.d(LOG_TAG, "Device Authentication table grew too large! "
                    + "Purging table");
            // Purges every stored record, not just the one being added, and the add still reports
            // false.
            onUpgrade(database, 1, 1);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception adding record in table.", e);
        }
        return false;
    }

    @Override
    public boolean g(String uuid, DeviceAuthenticationRecord adr) {
        ContentValues values = new ContentValues();
        values.put(UUID_COLUMN, uuid);
        try {
            values.put(AUTHDATA_COLUMN, serializer.serialize(adr));
        } catch (TException e) {
            Log.d(LOG_TAG, "Unable to serialize DeviceAuthenticationRecord");
            return false;
        }

        try {
            // replace removes any row with the same uuid primary key and inserts the new one, so
            // it also serves as a first insert.
            if (database.replace(TABLE_NAME, null, values) != -1) {
                return true;
            }
        } catch (android.database.sqlite.SQLiteFullException e) {
            Log.d(LOG_TAG, "Device Authentication table grew too large! "
                    + "Purging table");
            onUpgrade(database, 1, 1);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception replacing record in table.", e);
        }
        return false;
    }

    @Override
    public synchronized boolean isStarted() {
        return started;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create the table
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * Besides version changes, the write methods call this directly with 1, 1 to empty the table
     * when it is full.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // delete the table
        db.execSQL(DROP_TABLE_SQL);

        // create the table
        onCreate(db);
    }

    @Override
    public synchronized void start() {
        try {
            if (database != null) {
                // Closes the helper's open database before reopening, so a repeated start keeps
                // one handle; getWritableDatabase runs onCreate when the database is new.
                close();
            }
            database = this.getWritableDatabase();
            database.setMaximumSize(MAX_DB_SIZE);
            // Set only after the open and the size cap succeed; on an exception the flag is left
            // unchanged.
            started = true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error occured attempting to open databse", e);
        }
    }

    @Override
    public synchronized void stop() {
        try {
            close();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unable to close database!", e);
        }
        // Cleared even if close threw, so later calls see no handle.
        database = null;
        started = false;
    }
}
