/*
 * Immutable pair of an enabled flag and a name, both fixed at construction.
 */
package config;

public final class ServerConfig {
    public final boolean enabled;
    public final String name;

    public ServerConfig(boolean enabled, String name) {
        this.name = name;
        this.enabled = enabled;
    }
}
