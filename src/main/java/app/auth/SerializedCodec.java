/*
 * Encodes Thrift TSerializable objects to bytes and decodes them back with the compact protocol,
 * including a RouteList wrapper for lists of Description2. Every encode runs under encodeLock and
 * every decode under decodeLock. As a result, at most one encode and one decode run at a time
 * across all threads, though an encode and a decode can overlap.
 */
package app.auth;

import app.connection.Description2;
import app.connection.RouteList;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;

public class SerializedCodec
{
    public static final Lock encodeLock = new ReentrantLock(),
            decodeLock = new ReentrantLock();

    public static final TSerializer encoder = new TSerializer(new TCompactProtocol.Factory());
    public static final TDeserializer decoder = new TDeserializer(new TCompactProtocol.Factory());

    public static byte[] encodeObject(TSerializable obj)
            throws TException
    {
        encodeLock.lock();
        byte[] data;
        try
        {
            data = serialize(obj);
        }
        finally
        {
            encodeLock.unlock();
        }
        return data;
    }

    public static void decodeInto(TSerializable obj, byte[] data)
            throws TException
    {
        decodeLock.lock();
        try
        {
            deserialize(obj, data);
        }
        finally
        {
            decodeLock.unlock();
        }
    }

    /**
     * Wraps the list in a RouteList and encodes that struct, so the bytes are a RouteList, which
     * decodeRoutes reads back.
     */
    public static byte[] encodeRoutes(List<Description2> list)
            throws TException
    {
        encodeLock.lock();
        byte[] res;
        try
        {
            RouteList temp = new RouteList(list);
            res = serialize(temp);
        }
        finally
        {
            encodeLock.unlock();
        }
        return res;
    }

    /**
     * decodeInto fills an object the caller supplies in place. Here a fresh RouteList is filled
     * instead, and only its description list is handed out.
     */
    public static List<Description2> decodeRoutes(byte[] data)
            throws TException
    {
        RouteList temp = new RouteList();
        decodeLock.lock();
        try
        {
            deserialize(temp, data);
        }
        finally
        {
            decodeLock.unlock();
        }
        return temp.getDescriptions();
    }

    /**
     * The bytes TSerializer would give with the compact protocol; TSerializer itself takes only
     * libthrift's TBase, which these structs are not.
     */
    private static byte[] serialize(TSerializable obj) throws TException
    {
        // The buffer starts at 64 bytes and grows as data is written. getArray returns the backing
        // array, which can be longer than what was written, so only length() bytes are copied out.
        TMemoryBuffer buffer = new TMemoryBuffer(64);
        obj.write(new TCompactProtocol(buffer));
        byte[] data = new byte[buffer.length()];
        System.arraycopy(buffer.getArray(), 0, data, 0, data.length);
        return data;
    }

    private static void deserialize(TSerializable obj, byte[] data) throws TException
    {
        obj.read(new TCompactProtocol(new TMemoryInputTransport(data)));
    }
}
