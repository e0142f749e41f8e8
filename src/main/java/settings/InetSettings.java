/*
 * Every instance returns one static interval, so setInterval changes the value for all of them at
 * once; it starts at DEFAULT_INTERVAL.
 */
package settings;

public class InetSettings implements IntervalProvider {
    public static final String TAG = "AmazonInetSettings";
    public static int interval = IntervalProvider.DEFAULT_INTERVAL;

    public static void setInterval(int millis) {
        interval = millis;
    }

    @Override
    public int getInterval() {
        return interval;
    }
}
