/*
 * Converts Thrift objects to and from bytes with the compact protocol, using one shared static
 * serializer and one shared deserializer. Each shared instance is guarded by its own lock, so only
 * one caller at a time uses it. Because the two locks are separate, one encode and one decode can
 * run at the same time. The description helpers wrap a list of Description in a DescriptionList so
 * both directions share one encoding.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.DescriptionList;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

public class ThriftCodec {
    /**
     * Serializes access to the shared deserializer. It is independent of WRITE_LOCK.
     */
    private static final Lock READ_LOCK;
    private static final Lock WRITE_LOCK;
    private static final TDeserializer deserializer;
    private static final TSerializer serializer;

    static {
        WRITE_LOCK = new ReentrantLock();
        READ_LOCK = new ReentrantLock();
        serializer = new TSerializer(new TCompactProtocol.Factory());
        deserializer = new TDeserializer(new TCompactProtocol.Factory());
    }

    public static void deserialize(TBase tBase, byte[] bArr) throws TException {
        READ_LOCK.lock();
        try {
            deserializer.deserialize(tBase, bArr);
        } finally {
            READ_LOCK.unlock();
        }
    }

    /**
     * Decodes into a fresh DescriptionList and returns only its service list.
     */
    public static List<Description> deserializeDescriptions(byte[] bArr) throws TException {
        DescriptionList descriptionList = new DescriptionList();
        READ_LOCK.lock();
        try {
            deserializer.deserialize(descriptionList, bArr);
        } finally {
            READ_LOCK.unlock();
        }
        return descriptionList.getServices();
    }

    public static byte[] serialize(TBase tBase) throws TException {
        WRITE_LOCK.lock();
        try {
            byte[] serialize = serializer.serialize(tBase);
            return serialize;
        } finally {
            WRITE_LOCK.unlock();
        }
    }

    public static byte[] serializeDescriptions(List<Description> list) throws TException {
        WRITE_LOCK.lock();
        try {
            // Wrapping the list matches what deserializeDescriptions expects, so the bytes
            // round-trip between the two methods.
            byte[] serialize = serializer.serialize(new DescriptionList(list));
            return serialize;
        } finally {
            WRITE_LOCK.unlock();
        }
    }
}
