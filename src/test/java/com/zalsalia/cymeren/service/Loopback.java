/*
 * Serves a Thrift processor on a loopback port with TSimpleServer on a daemon thread, and opens a
 * binary-protocol socket to it. Together with recorder, this lets a client stub call a handler
 * in-process over a real socket. close shuts the client socket first and then stops the server.
 */
package com.zalsalia.cymeren.service;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TSocket;

/** Test helper: a processor served on 127.0.0.1 (ephemeral port) and a protocol connected to it. */
public final class Loopback implements AutoCloseable {
    public final List<String> calls = new ArrayList<>();
    private final TServer server;
    private final TSocket socket;
    public final TProtocol protocol;

    public Loopback(TProcessor processor) throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the client socket and
        // the thread name.
        TServerSocket serverSocket = new TServerSocket(new InetSocketAddress("127.0.0.1", 0));
        int port = serverSocket.getServerSocket().getLocalPort();
        server = new TSimpleServer(new TServer.Args(serverSocket).processor(processor));
        Thread thread = new Thread(server::serve, "loopback-" + port);
        // Daemon, so the serving thread never keeps the JVM alive.
        thread.setDaemon(true);
        thread.start();
        // 5000 ms socket timeout.
        socket = new TSocket("127.0.0.1", port, 5000);
        socket.open();
        protocol = new TBinaryProtocol(socket);
    }

    /** A handler of type iface that records "name args" of each call and answers with answer(name). */
    public static <T> T recorder(Class<T> iface, List<String> calls, Function<String, Object> answer) {
        return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, (p, m, args) -> {
            StringBuilder sb = new StringBuilder(m.getName());
            // Methods without parameters get null args, so play() records just "play".
            for (Object a : args == null ? new Object[0] : args) {
                // Arguments are joined by their toString, so setMediaSource("u", "{}", true,
                // false, "info") records "setMediaSource u {} true false info".
                sb.append(' ').append(a);
            }
            calls.add(sb.toString());
            Object result = answer.apply(m.getName());
            // An answer that is a Throwable is thrown to the caller; anything else is returned.
            // The answer must not be null for a method with a primitive return type, which a proxy
            // cannot return.
            if (result instanceof Throwable) {
                throw (Throwable) result;
            }
            return result;
        }));
    }

    @Override
    public void close() {
        socket.close();
        server.stop();
    }
}
