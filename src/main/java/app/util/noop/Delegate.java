package app.util.noop;

/**
 * What a Factory hands work to; NoOpFactory.NoOpImpl does nothing.
 */
public interface Delegate<R> {
}
