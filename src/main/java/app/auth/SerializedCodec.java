package app.auth;

import app.connection.Description2;
import app.connection.RouteList;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each shared encoder and decoder is used only while its own lock is held. An encode and a decode
 * can still run at the same time.
 */
public class SerializedCodec
{
    public static final Lock encodeLock = new ReentrantLock(),
            decodeLock = new ReentrantLock();

    public static final a0.a.a.k_2 encoder = new a0.a.a.k_2(new a0.a.a.n.c_2.a_2());
    public static final a0.a.a.f_2 decoder = new a0.a.a.f_2(new a0.a.a.n.c_2.a_2());

    public static byte[] encodeObject(a0.a.a.d_2 obj)
            throws a0.a.a.h_2
    {
        encodeLock.lock();
        byte[] data;
        try
        {
            data = encoder.a(obj);
        }
        finally
        {
            encodeLock.unlock();
        }
        return data;
    }

    public static void decodeInto(a0.a.a.d_2 obj, byte[] data)
            throws a0.a.a.h_2
    {
        decodeLock.lock();
        try
        {
            decoder.a(obj, data);
        }
        finally
        {
            decodeLock.unlock();
        }
    }

    public static byte[] encodeRoutes(List<Description2> list)
            throws a0.a.a.h_2
    {
        encodeLock.lock();
        byte[] res;
        try
        {
            RouteList temp = new RouteList(list);
            res = encoder.a(temp);
        }
        finally
        {
            encodeLock.unlock();
        }
        return res;
    }

    public static List<Description2> decodeRoutes(byte[] data)
            throws a0.a.a.h_2
    {
        // The RouteList is local to this call, so it is built outside the lock.
        RouteList temp = new RouteList();
        decodeLock.lock();
        try
        {
            decoder.a(temp, data);
        }
        finally
        {
            decodeLock.unlock();
        }
        return temp.getDescriptions();
    }
}
