package app.util.noop;

/**
 * A factory of R; NoOpFactory is the one that makes nothing.
 */
public interface Factory<R> {
}
