/*
 * Stateless static helpers of three kinds: starting toString text in a StringBuffer or
 * StringBuilder, writing struct openings or empty structs to a Thrift TProtocol, and sending a
 * TApplicationException as a reply. Most public methods are aliases that forward to begin,
 * builder, writeStructBegin, writeEmptyStruct or writeException. A change to any of those
 * therefore reaches every alias.
 */
package util;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * Small helpers shared by the Thrift structs and services: the opening of a struct's toString
 * text, the start of a struct on the wire, an empty struct, and an error reply.
 */
public final class MessageBuilder {
    /**
     * Private so the class serves only as a holder of static methods.
     */
    private MessageBuilder() {
    }

    /** A buffer holding the struct's name and its first field's label, e.g. "Device(" + "uuid:". */
    public static StringBuffer begin(String prefix, String first) {
        // The buffer is returned still open, so the caller appends the remaining fields and the
        // closing text.
        return new StringBuffer(prefix).append(first);
    }

    /**
     * Overloads begin by argument count and returns a StringBuilder instead of a StringBuffer.
     */
    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    /**
     * Alias of begin(prefix, first), as are newBuffer, startPair and create below.
     */
    public static StringBuffer startBuffer(String prefix, String first) {
        return begin(prefix, first);
    }

    public static StringBuffer newBuffer(String prefix, String first) {
        return begin(prefix, first);
    }

    public static StringBuffer startPair(String prefix, String first) {
        return begin(prefix, first);
    }

    public static StringBuffer create(String prefix, String first) {
        return begin(prefix, first);
    }

    /** Begins a struct named name; the caller writes its fields, the stop and the end. */
    public static void writeStructBegin(String name, TProtocol oprot) throws TException {
        // With TBinaryProtocol this writes no bytes; the name matters only to protocols that
        // record it.
        oprot.writeStructBegin(new TStruct(name));
    }

    /**
     * Alias of writeStructBegin, as is writeStructHeader.
     */
    public static void beginStruct(String name, TProtocol oprot) throws TException {
        writeStructBegin(name, oprot);
    }

    public static void writeStructHeader(String name, TProtocol oprot) throws TException {
        writeStructBegin(name, oprot);
    }

    /** Writes a whole struct that has no fields. */
    public static void writeEmptyStruct(String name, TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct(name));
        // The field stop tells a reader that no fields follow. Without it, the reader would take
        // whatever comes next as a field header.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Alias of writeEmptyStruct.
     */
    public static void emptyStruct(String name, TProtocol oprot) throws TException {
        writeEmptyStruct(name, oprot);
    }

    /** Sends x as the whole reply to msg (type 3) and flushes it. */
    public static void writeException(TProtocol oprot, TMessage msg, TApplicationException x, TProtocol out)
            throws TException {
        // The message header goes through oprot, while the exception body, message end and flush
        // go through out. When both are the same protocol, this forms one ordinary reply.
        oprot.writeMessageBegin(msg);
        x.write(out);
        out.writeMessageEnd();
        // Flushing the transport sends a reply that a buffered or framed transport would otherwise
        // hold back.
        out.getTransport().flush();
    }

    /**
     * Alias of writeException, as are writeApplicationError, writeError and sendException.
     */
    public static void writeApplicationException(TProtocol oprot, TMessage msg, TApplicationException x,
            TProtocol out) throws TException {
        writeException(oprot, msg, x, out);
    }

    public static void writeApplicationError(TProtocol oprot, TMessage msg, TApplicationException x,
            TProtocol out) throws TException {
        writeException(oprot, msg, x, out);
    }

    public static void writeError(TProtocol oprot, TMessage msg, TApplicationException x, TProtocol out)
            throws TException {
        writeException(oprot, msg, x, out);
    }

    /** A builder that starts with text, for the caller to append to. */
    public static StringBuilder builder(String text) {
        // The target of toBuilder, start, startMessage, newBuilder and newStringBuilder.
        return new StringBuilder(text);
    }

    public static StringBuilder toBuilder(String text) {
        return builder(text);
    }

    public static StringBuilder start(String text) {
        return builder(text);
    }

    public static StringBuilder startMessage(String text) {
        return builder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return builder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return builder(text);
    }

    /** before + number + after, left open for more. */
    public static StringBuilder formatMessage(String before, int number, String after) {
        // Example: formatMessage("Expected ", 3, " fields") holds "Expected 3 fields" and can
        // still be appended to.
        return new StringBuilder(before).append(number).append(after);
    }

    public static StringBuilder appendTo(StringBuilder sb, String first, String second) {
        // Appends to the same builder and returns it, so calls can be chained.
        return sb.append(first).append(second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String replace(String text, String target, String replacement) {
        // Replaces every literal occurrence of target; target is not a regular expression.
        return text.replace(target, replacement);
    }

    public static void sendException(TProtocol oprot, TMessage msg, TApplicationException x, TProtocol out)
            throws TException {
        writeException(oprot, msg, x, out);
    }

    /** The name a marshalled field is written under: its declared name, else its id. */
    public static String fieldNameFor(String name, short id) {
        // Example: fieldNameFor(null, (short) 4) gives "4", while any non-null name is returned
        // unchanged.
        return name != null ? name : String.valueOf(id);
    }

    public static StringBuilder builderOf(String text) {
        // Same as builder(text); of(text) below does the same.
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String before, int number, String after) {
        // Same as formatMessage.
        return new StringBuilder(before).append(number).append(after);
    }

    public static StringBuffer bufferOf(String prefix, String first) {
        // Same as begin(prefix, first).
        return new StringBuffer(prefix).append(first);
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        // Like appendTo but ends the chain with the built string. sb itself is still changed.
        return sb.append(first).append(second).toString();
    }

    public static String concatInt(String text, int number) {
        // Appends the decimal text of number, e.g. concatInt("id=", 7) gives "id=7". concatLong
        // does the same for a long.
        return text + number;
    }

    public static String concatLong(String text, long number) {
        return text + number;
    }

    /**
     * formatMessage's result as a finished String.
     */
    public static String concatWithNumber(String before, int number, String after) {
        return before + number + after;
    }

    public static <T> java.util.Set<T> newSet() {
        // A new, empty, mutable HashSet on every call, with its element type taken from the call
        // site.
        return new java.util.HashSet<T>();
    }
}
