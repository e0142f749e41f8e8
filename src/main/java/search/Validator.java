/*
 * A typed criterion whose encode turns its values into a single string.
 */
package search;

/**
 * One criterion of a search filter: its name and the string its values travel as.
 */
public interface Validator<T> {
    String getName();

    String encode(Iterable<T> values);
}
