/*
 * Declares a scheduler keyed by string: count, activity check and pending Description2 list per
 * key, scheduling a list for a long result, a limit setter, and start and stop.
 */
package discovery;

import app.connection.Description2;

import java.util.List;

public interface Scheduler {
    int count(String str);

    boolean isActive(String str);

    List<Description2> pending(String str);

    long schedule(String str, List<Description2> list);

    void setLimit(int i);

    void start();

    void stop();
}
