package obnevan.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import annotations.NonNull2;

import com.amazon.whisperlink.platform.ServiceRegistry;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.util.Log;
import com.amazon.whisperlink.util.ThriftCodec;
import com.amazon.whisperlink.util.StringUtil;

import java.util.Collections;
import java.util.List;

import org.apache.thrift.TException;

/**
 * Stores serialized service descriptions keyed by hash in one SQLite table. Before start() or
 * after stop(), addDescriptions returns -1, getDescriptions returns an empty list and
 * hasDescription returns false.
 */
public class ObneVanProvider extends SQLiteOpenHelper implements ServiceRegistry
{
    public static final String DATABASE_NAME = "obnevan.db";
    public static final int DATABASE_VERSION = 1;

    private static final String TAG = "AndroidObneVanProvider";
    private static final String BLOB_TYPE = " BLOB";
    private static final String SEPARATOR = ",";
    private static final long INVALID_ROW_ID = -1L;
    /**
     * Kept apart from INVALID_ROW_ID so callers can tell a duplicate hash (-2) from a failed
     * insert (-1).
     */
    private static final long CONFLICT_ROW_ID = -2L;
    /**
     * Gives "CREATE TABLE obnevan (hash TEXT PRIMARY KEY,services BLOB )", so each hash has
     * at most one row.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE " +
            ObneVanContract.TABLE_NAME +" ("+
            ObneVanContract.HASH_COLUMN + " TEXT PRIMARY KEY" + SEPARATOR +
            ObneVanContract.SERVICES_COLUMN + BLOB_TYPE + " )";
    private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS "+
            ObneVanContract.TABLE_NAME;
    private static final int RESULT_FAILURE = 0;
    private static final int RESULT_SUCCESS = 1;
    private static final long MAX_DATABASE_SIZE = 1000000L;  /* 1MB */

    private SQLiteDatabase database;

    private static final String[] HASH_PROJECTION = {ObneVanContract.HASH_COLUMN,
            ObneVanContract.SERVICES_COLUMN};

    public ObneVanProvider(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Inserts a hash that maps to a list of descriptions
     *
     * @param db SQLite database
     * @param hash hash of device descriptions
     * @param serializedServices serialized descriptions to save
     * @return row ID of the newly inserted row if success, otherwise failure
     */
    private long insertHash(SQLiteDatabase db, String hash, byte[] serializedServices)
    {
        long result = INVALID_ROW_ID;
        if(db == null || StringUtil.isNullOrEmpty(hash) || serializedServices == null)
        {
            Log.error(TAG, "Fail to add one entry, invalid arguments");
            return INVALID_ROW_ID;
        }

        // Create a new map of values
        ContentValues values = new ContentValues();
        values.put(ObneVanContract.HASH_COLUMN, hash);
        values.put(ObneVanContract.SERVICES_COLUMN, serializedServices);
        try
        {
            // Insert the new row
            result = db.insertWithOnConflict(ObneVanContract.TABLE_NAME, null,
                    values, SQLiteDatabase.CONFLICT_FAIL);
        }
        catch(SQLiteFullException e)
        {
            // Purge the database and try again
            Log.error(TAG, "Database is full, drop all the tables and recreate again");
            // Same old and new version, so this only drops and recreates the table. Every stored
            // hash is lost before the single retry. An exception from the retry is not caught by
            // the clauses below and reaches the caller.
            onUpgrade(db, DATABASE_VERSION, DATABASE_VERSION);
            result = db.insertWithOnConflict(ObneVanContract.TABLE_NAME, null,
                    values, SQLiteDatabase.CONFLICT_FAIL);
        }
        catch(SQLiteConstraintException e)
        {
            // Conflict hit. Just ignore this conflict. Do Nothing
            Log.info4(TAG, "Insertion conflict hit, ignore. hash="+ hash);
            return CONFLICT_ROW_ID;
        }
        catch(Exception e)
        {
            Log.error(TAG, "Unknown SQLite database exception", e);
        }
        return result;
    }

    @Override
    public long addDescriptions(String hash, List<Description> descriptionList)
    {
        byte[] serializedServices;
        try
        {
            serializedServices = ThriftCodec.serializeDescriptions(descriptionList);
        }
        catch (TException e)
        {
            Log.error(TAG, "Failed to serialize services", e);
            return INVALID_ROW_ID;
        }
        long result = insertHash(database, hash, serializedServices);
        return result;
    }

    @Override
    @NonNull2
    public List<Description> getDescriptions(String hash)
    {
        Cursor cursor = null;
        try
        {
            cursor = database.query(
                    ObneVanContract.TABLE_NAME, // Table to query
                    HASH_PROJECTION, // columns to return
                    ObneVanContract.HASH_COLUMN + "=?", // Where
                    new String[] { hash }, // Where args
                    null, // don't group the rows
                    null, // don't filter by row groups
                    null // no sort order
            );
            if (cursor != null && cursor.moveToFirst()) {
                // Index 1 is SERVICES_COLUMN, following the order in HASH_PROJECTION.
                byte[] buffer = cursor.getBlob(1);
                // A null or zero-length blob counts as no data and yields the empty list.
                if(buffer != null && buffer.length != 0){
                    try {
                        return ThriftCodec.deserializeDescriptions(buffer);
                    } catch (TException e) {
                        Log.error(TAG, "Failed to de-serialize services hash data", e);
                        // Deletes the row that failed to decode, so later lookups for this hash
                        // return empty without decoding again.
                        getDescriptionCount(hash);
                    }
                }
            }
        }
        catch (Exception e0)
        {
            Log.error(TAG, "Fail to query database", e0);
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }

        // Never null. Every miss and every failure ends here.
        return Collections.emptyList();
    }

    /**
     * Deletes the entry stored for the hash.
     *
     * @return number of deleted rows, 0 if the database is not available
     */
    @Override
    public int getDescriptionCount(String hash) {
        // Returns the number of rows removed, which is 0 or 1 because hash is the primary key.
        int result = RESULT_FAILURE;
        if(database == null)
        {
            Log.error(TAG, "Failed to delete the hash, database is null.");
            return RESULT_FAILURE;
        }
        Log.info4(TAG, "Deleting entry with hash "+ hash);
        result = database.delete(ObneVanContract.TABLE_NAME,
                ObneVanContract.HASH_COLUMN + "=?",
                new String[] { hash });

        return result;
    }

    @Override
    public boolean hasDescription(String hash) {
        boolean result = false;
        Cursor cursor = null;
        try
        {
            cursor = database.query(
                    ObneVanContract.TABLE_NAME, // Table to query
                    new String[] { ObneVanContract.HASH_COLUMN }, // columns to return
                    ObneVanContract.HASH_COLUMN + "=?", // Where
                    new String[] { hash }, // Where args
                    null, // don't group the rows
                    null, // don't filter by row groups
                    null // no sort order
            );
            if (cursor != null && cursor.moveToFirst())
            {
                // Hash is the primary key, so the first row is the only one.
                result = !StringUtil.isNullOrEmpty(cursor.getString(0));
            }
        }
        catch (Exception e0)
        {
            Log.error(TAG, "Fail to query database", e0);
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Purges the table when it holds more entries than the given limit.
     */
    @Override
    public void setPriority(int priority) {
        if(database == null)
        {
            Log.error(TAG, "Need to start the hash services provider first");
            return;
        }
        // Counting and purging share one transaction. If the query throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the purge back.
        database.beginTransaction();
        Cursor cursor = null;
        try
        {
            cursor = database.query(
                    ObneVanContract.TABLE_NAME, // Table to query
                    new String[] { ObneVanContract.HASH_COLUMN }, // columns to return
                    null, // Where
                    null, // Where args
                    null, // don't group the rows
                    null, // don't filter by row groups
                    null // no sort order
            );
            Log.debug(TAG, "count of database=" + cursor.getCount());
            // Strictly greater: with priority 100, 100 rows are kept and 101 rows are all dropped,
            // not trimmed.
            if(cursor.getCount() > priority)
            {
                /*
                 * Drop all the entries and start over
                 */
                onUpgrade(database, DATABASE_VERSION, DATABASE_VERSION);
            }
            database.setTransactionSuccessful();
        }
        catch (Exception e0)
        {
            Log.error(TAG, "Fail to commit transaction to count and purge database", e0);
        }
        finally
        {
            // The transaction ends before the cursor is closed.
            database.endTransaction();
            if(cursor != null)
                cursor.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE_SQL);
        // Runs on first creation and after every purge through onUpgrade, so the size cap is set
        // again on each recreated table.
        db.setMaximumSize(MAX_DATABASE_SIZE);
    }

    /**
     * Purge all entries in the database when onUpgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Simply drop the tables and recreate.
        db.execSQL(DROP_TABLE_SQL);
        // onUpgrade doubles as the purge used by insertHash and setPriority.
        onCreate(db);
    }

    @Override
    public void start() {
        try {
            // Closes the helper first so a repeated start() reopens the database.
            if (database != null)
                close();
            // A failure here is only logged. Callers are not told.
            database = getWritableDatabase();
        } catch (Exception e) {
            Log.error(TAG, "Failed to get the database", e);
        }
    }

    @Override
    public void stop() {
        close();
        // Cleared so the null checks in getDescriptionCount, setPriority and insertHash report
        // failure after stop().
        database = null;
    }

}
