package obnevan;

/**
 * These names are shared by the table schema and every query in ObneVanProvider.
 */
public class ObneVanContract {

  // Table name and columns
  public static final String TABLE_NAME = "obnevan";

  // COLUMN_HASH is the hash of an entry. COLUMN_SERVICES holds the serialized services
  // stored for that hash.
  public static final String COLUMN_HASH = "hash";
  public static final String COLUMN_SERVICES = "services";
}
