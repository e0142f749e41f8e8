package protocol;

import nullness.Nullable2;

/**
 * A key-value writer that also exposes session id, label, start and elapsed time.
 */
public interface Connection extends KeyValueWriter {
    int getSessionId();

    @Nullable2
    String getLabel();

    void execute();

    long getStartTime();

    long getElapsedTime();
}
