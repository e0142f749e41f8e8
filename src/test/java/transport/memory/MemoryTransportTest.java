/*
 * Tests MemoryTransportFactory, which carries Thrift calls between a client and a server transport
 * inside one process, keyed by a service name, with a timeout in ms. The first test runs a
 * TSimpleServer with a PlayerProcessor on a daemon thread and calls it through PlayerClient, while
 * Loopback.recorder logs each call into a list. The other tests cover opening with no server,
 * which of two servers bound to one name stays reachable, and whether a read timeout loses bytes
 * that arrive later.
 */
package transport.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zalsalia.cymeren.service.Loopback;
import com.zalsalia.cymeren.service.fling.media.SimplePlayer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.junit.Test;

public class MemoryTransportTest {
    @Test
    public void callReachesProcessorOverMemoryTransport() throws Exception {
        List<String> calls = new ArrayList<>();
        // Each recorded call is the method name followed by its arguments, separated by spaces, as
        // the final assertEquals expects.
        SimplePlayer.Player2 player = Loopback.recorder(SimplePlayer.Player2.class, calls, name -> null);
        MemoryTransportFactory factory = new MemoryTransportFactory();
        TServerTransport serverTransport = factory.openServerTransport("test.player", 5000);
        TServer server = new TSimpleServer(new TServer.Args(serverTransport)
                .processor(new SimplePlayer.PlayerProcessor<>(player)));
        // serve() blocks until stop, so it runs on a daemon thread that cannot keep the JVM alive.
        // The loop below waits for isServing so the client does not open before the server is
        // listening.
        Thread thread = new Thread(server::serve);
        thread.setDaemon(true);
        thread.start();
        while (!server.isServing()) {
            Thread.sleep(10);
        }
        TTransport transport = factory.connectProtocol("test.player", 5000);
        transport.open();
        // The same transport backs both the input and the output protocol.
        SimplePlayer.PlayerClient client = new SimplePlayer.PlayerClient(new TBinaryProtocol(transport), new TBinaryProtocol(transport));
        client.setMute(true);
        client.seek(app.player.PositionMode.ABSOLUTE, 1200L);
        transport.close();
        // The client's calls returned before this point, so calls already holds both entries when
        // it is compared.
        server.stop();
        assertEquals(Arrays.asList("setMute true", "seek " + app.player.PositionMode.ABSOLUTE + " 1200"), calls);
    }

    @Test
    public void openWithoutServerReportsNotOpen() {
        // No server transport was opened under this name, so open must fail with NOT_OPEN and the
        // message checked below.
        TTransport transport = new MemoryTransportFactory().openProtocol("no.such.service", 1000);
        try {
            transport.open();
            fail("expected TTransportException");
        } catch (TTransportException e) {
            assertEquals(TTransportException.NOT_OPEN, e.getType());
            assertEquals("Server socket is not running", e.getMessage());
        }
    }

    @Test
    public void newerServerStaysReachableWhenOlderCloses() throws Exception {
        MemoryTransportFactory factory = new MemoryTransportFactory();
        TServerTransport older = factory.openServerTransport("test.rebound", 5000);
        // Two server transports share one name. Because connecting still succeeds after the older
        // one closes, closing it must not remove the newer one's registration.
        TServerTransport newer = factory.openServerTransport("test.rebound", 5000);
        older.listen();
        newer.listen();
        older.close();
        TTransport transport = factory.connectProtocol("test.rebound", 5000);
        transport.open();
        transport.close();
        newer.close();
    }

    @Test
    public void readAfterTimeoutGetsTheBytes() throws Exception {
        MemoryTransportFactory factory = new MemoryTransportFactory();
        MemoryServerTransport server = (MemoryServerTransport) factory.openServerTransport("test.timeout", 5000);
        server.listen();
        // A 300 ms timeout: the first read, with nothing written yet, must fail with TIMED_OUT.
        TTransport client = factory.connectProtocol("test.timeout", 300);
        client.open();
        // acceptImpl is called directly, with no TServer, to get the server-side end of this
        // connection.
        TTransport peer = server.acceptImpl();
        byte[] buffer = new byte[1];
        try {
            client.read(buffer, 0, 1);
            fail("expected a timeout");
        } catch (TTransportException e) {
            assertEquals(TTransportException.TIMED_OUT, e.getType());
        }
        // A byte written after the timeout must still arrive: the earlier timeout neither closed
        // the transport nor dropped later data, so the read returns 1 with buffer[0] equal to 42.
        peer.write(new byte[] {42}, 0, 1);
        peer.flush();
        assertEquals(1, client.read(buffer, 0, 1));
        assertEquals(42, buffer[0]);
        client.close();
        server.close();
    }
}
