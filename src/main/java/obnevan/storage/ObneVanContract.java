package obnevan.storage;

/**
 * Names shared by the schema SQL and the queries in ObneVanProvider.
 */
public class ObneVanContract
{
    /** Name of the database table */
    public static final String TABLE_NAME = "obnevan";

    /** Column name */
    public static final String HASH_COLUMN = "hash";

    /** Column name */
    public static final String SERVICES_COLUMN = "services";
}
