package processing;

/**
 * What the server asks of every hosted processor beyond WPProcessor: whether it serves data
 * (a data provider gets a data source when the server is built).
 */
public interface ServiceProcessor {
    boolean isDataProvider();
}
