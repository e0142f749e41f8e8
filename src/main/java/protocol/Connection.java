/*
 * Extends KeyValueWriter with a session id, an optional label, an execute action and timing.
 */
package protocol;

import androidx.annotation.Nullable;

public interface Connection extends KeyValueWriter {
    int getSessionId();

    @Nullable
    String getLabel();

    void execute();

    long getStartTime();

    long getElapsedTime();
}
