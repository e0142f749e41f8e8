/*
 * Checks that an Iterable holds exactly one element and renders that element as text, using label
 * both in error messages and as the validator's name.
 */
package app.endpoint;

import search.Validator;

import java.util.Iterator;

/**
 * Simple Validator for fields that are expected to have one single value
 */
public class SingleValueValidator<T> implements Validator<T> {
    public final String label;

    public SingleValueValidator(String label) {
        this.label = label;
    }

    /**
     * Returns the same Iterable it received; null, empty or multi-element input throws
     * IllegalArgumentException, and at most two elements are pulled from the iterator.
     */
    public Iterable<T> validate(Iterable<T> value)
            throws IllegalArgumentException {
        if (value == null)
            throw new IllegalArgumentException(label + " can not be null");

        Iterator<T> it = value.iterator();
        if (!it.hasNext())
            throw new IllegalArgumentException(label + " can not be empty");

        it.next();
        if (it.hasNext())
            throw new IllegalArgumentException(label
                    + " can only take a single value");

        return value;
    }

    @Override
    public String encode(Iterable<T> value) {
        // Takes only the first element and runs no checks of its own.
        final T data = value.iterator().next();
        return data.toString();
    }

    @Override
    public String getName() {
        return label;
    }
}
