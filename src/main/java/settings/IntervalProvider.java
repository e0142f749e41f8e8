/*
 * Supplies an integer interval, with a shared default value for implementations.
 */
package settings;

public interface IntervalProvider {
    int DEFAULT_INTERVAL = 10800000;

    int getInterval();
}
