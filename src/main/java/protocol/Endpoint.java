/*
 * Declares a named endpoint with a priority that can attach a KeyValueWriter.
 */
package protocol;

import org.jetbrains.annotations.NotNull;

public interface Endpoint {
    int getPriority();

    @NotNull
    String getName();

    void attach(@NotNull KeyValueWriter keyValueWriter);
}
