/*
 * A checked exception for a failure worth retrying, which can carry an underlying exception. That
 * exception stays null with the message-only constructor and is read through
 * getUnderlyingException, since it is never passed to Exception's cause.
 */
package com.zalsalia.cymeren.exception;

import annotations3.Metadata;

@Metadata.MethodOrTypeTag
public class RetryableException extends Exception
{
    public static final long serialVersionUID = -8157193447924764523L;
    public final Exception underlyingException;

    public RetryableException(String message)
    {
        super(message);
        this.underlyingException = null;
    }

    public RetryableException(String message, Exception underlyingException)
    {
        super(message);
        this.underlyingException = underlyingException;
    }

    public Exception getUnderlyingException()
    {
        return this.underlyingException;
    }
}
