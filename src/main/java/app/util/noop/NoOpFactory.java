/*
 * Provides shared, stateless do-nothing instances: one factory and one delegate, typed with a
 * wildcard.
 */
package app.util.noop;

public class NoOpFactory<R> implements Factory<R> {

    public static class NoOpImpl<R> implements Delegate<R> {
    }

    public static final NoOpFactory<?> EMPTY = new NoOpFactory<>();
    public static final Delegate<?> EMPTY_DELEGATE = new NoOpImpl<>();
}
