/*
 * Keeps device authentication records in a SQLite table keyed by uuid, with each record stored as
 * a blob encoded by SerializedCodec. start opens the writable database, caps its size and sets
 * started. stop closes the database and clears both fields. The database handle and the started
 * flag are static, so every instance shares them. Record calls made before start catch the failure
 * on the null handle: they return false, or an empty map for getAllEntries. When an insert or
 * replace hits the size cap, the whole table is dropped and recreated.
 */
package session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

import app.auth.SerializedCodec;
import com.zalsalia.cymeren.util.Log;

import deviceauth.DeviceAuthenticationRecord2;
import com.amazon.whisperlink.platform.DeviceAuthenticationStore;

import java.util.HashMap;
import java.util.Map;

public class AuthDataStorage extends SQLiteOpenHelper implements DeviceAuthenticationStore {
    public static final String TAG = "AuthDataStorageProviderImpl";
    public static final String DB_NAME = "knownDeviceData.db";
    public static final String TABLE_NAME = "deviceAuthRecords";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_AUTH_DATA = "authdata";
    public static final int DB_VERSION = 1;
    /**
     * The cap is 1048576 bytes times 10, i.e. 10 MiB, and start applies it through setMaximumSize.
     */
    public static final int MAX_DB_SIZE = 1048576 * 10;
    public static final TSerializer recordSerializer = new TSerializer(new TCompactProtocol.Factory());
    public static final TDeserializer recordDeserializer = new TDeserializer(new TCompactProtocol.Factory());
    public static final String SQL_SELECT_ALL = "SELECT * FROM deviceAuthRecords";
    public static final String SQL_COUNT_RECORDS = "SELECT COUNT(*) FROM deviceAuthRecords";
    /**
     * uuid is the primary key, so a second insert for the same uuid conflicts instead of adding a
     * row.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE deviceAuthRecords( uuid TEXT PRIMARY KEY,authdata BLOB )";
    public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS deviceAuthRecords";
    /**
     * This field is static and shared by all instances. It is null before start and after stop.
     */
    public static SQLiteDatabase database;
    /**
     * Static as well. It becomes true only when start both opens and caps the database;
     * getAllEntries and isStarted read it.
     */
    public static boolean started;

    public AuthDataStorage(Context context) {
        // The version argument 1 is the value of DB_VERSION.
        super(context, DB_NAME, null, 1);
        // This resets the shared flag, even if another instance had already started the database.
        started = false;
    }

    @Override
    public boolean deleteRecord(String uuid) {
        try {
            // delete reports a row count, so any delete that completes yields true, including one
            // that matched no row. False comes only after an exception.
            return database.delete(TABLE_NAME, "uuid=?", new String[]{uuid}) != -1;
        } catch (Exception ex) {
            Log.e(TAG, "Exception deleting record in table.", ex);
            return false;
        }
    }

    @Override
    public Map<String, DeviceAuthenticationRecord2> getAllEntries() {
        // This default capacity is kept if the count query fails or returns no row.
        int numRows = 16;
        Map<String, DeviceAuthenticationRecord2> records;
        if (started) {
            Cursor cursor = null;

            try {
                // Counting first lets the map be presized to the number of rows.
                cursor = database.rawQuery("SELECT COUNT(*) FROM deviceAuthRecords", null);
                if (cursor.moveToFirst()) {
                    numRows = cursor.getInt(0);
                }
            } catch (Exception ex) {
                Log.e(TAG, "Error attempting to count rows in database.", ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            records = new HashMap<>(numRows);

            try {
                cursor = database.rawQuery(SQL_SELECT_ALL, null);
                if (cursor.moveToFirst()) {
                    do {
                        DeviceAuthenticationRecord2 record = new DeviceAuthenticationRecord2();

                        try {
                            // Column 1 is authdata and column 0 is uuid, following the column
                            // order of the CREATE TABLE statement that SELECT * returns.
                            SerializedCodec.decodeInto(record, cursor.getBlob(1));
                        } catch (TException ex) {
                            Log.d(TAG, "Failed to deserialize record for " + cursor.getString(0));
                            // A record that fails to decode is left out. continue inside a
                            // do-while still evaluates moveToNext, so the scan goes on with the
                            // next row.
                            continue;
                        }

                        records.put(cursor.getString(0), record);
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                // Any other failure ends the scan, and the rows read so far are still returned.
                Log.e(TAG, "Error attempting to get all entries in table.", ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return records;
        } else {
            // Before start or after stop, an empty map is returned without touching the database.
            Log.d(TAG, "Database not started! Unable to getAllEntries");
            records = new HashMap<>(0);
            return records;
        }
    }

    @Override
    public boolean replaceRecord(String uuid, DeviceAuthenticationRecord2 record) {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        try {
            values.put("authdata", SerializedCodec.encodeObject(record));
        } catch (TException ex) {
            Log.d(TAG, "Unable to serialize DeviceAuthenticationRecord");
            return false;
        }
        try {
            // replace inserts the row for this uuid or overwrites it, and returns -1 on failure.
            return database.replace("deviceAuthRecords", null, values) != -1L;
        } catch (SQLiteFullException ex) {
            Log.d(TAG, "Device Authentication table grew too large! Purging table");
            // Hitting the size cap drops and recreates the table through onUpgrade, which erases
            // every stored record. The record being written is not retried, so the call returns
            // false.
            onUpgrade(database, 1, 1);
            return false;
        } catch (Exception ex) {
            Log.e(TAG, "Exception replacing record in table.", ex);
            return false;
        }
    }

    @Override
    public boolean insertRecord(String uuid, DeviceAuthenticationRecord2 record) {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        try {
            values.put("authdata", SerializedCodec.encodeObject(record));
        } catch (TException ex) {
            Log.d(TAG, "Unable to serialize DeviceAuthenticationRecord");
            return false;
        }
        try {
            // insertWithOnConflict returns -1 when no row was written.
            return database.insertWithOnConflict("deviceAuthRecords", null, values, 3) != -1L;
        } catch (SQLiteFullException ex) {
            Log.d(TAG, "Device Authentication table grew too large! Purging table");
            // Uses the same purge on a full table as replaceRecord.
            onUpgrade(database, 1, 1);
            return false;
        } catch (Exception ex) {
            Log.e(TAG, "Exception adding record in table.", ex);
            return false;
        }
    }

    @Override
    public boolean isStarted() {
        // Locks only this instance, while started itself is static and shared across instances.
        synchronized (this) {
            return started;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this when the database file is first created, and onUpgrade calls
        // it after the drop.
        db.execSQL("CREATE TABLE deviceAuthRecords( uuid TEXT PRIMARY KEY,authdata BLOB )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before onCreate discards all rows. replaceRecord and insertRecord rely on this
        // to empty a full table.
        db.execSQL("DROP TABLE IF EXISTS deviceAuthRecords");
        onCreate(db);
    }

    @Override
    public void start() {
        synchronized (this) {
            try {
                // A repeated start closes the helper first, so only one handle stays open.
                if (database != null) {
                    close();
                }

                database = this.getWritableDatabase();
                // Beyond this size, writes throw SQLiteFullException, which the two write methods
                // handle by purging.
                database.setMaximumSize(MAX_DB_SIZE);
                // Set only after both the open and the size cap succeed; if either throws, the
                // flag keeps its earlier value.
                started = true;
            } catch (Exception ex) {
                Log.e(TAG, "Error occured attempting to open databse", ex);
            }

        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            try {
                this.close();
            } catch (Exception ex) {
                Log.e(TAG, "Unable to close database!", ex);
            }

            // Cleared even if close threw, so record calls after stop see a null database.
            database = null;
            started = false;
        }
    }
}
