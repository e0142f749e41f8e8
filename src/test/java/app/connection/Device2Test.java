/*
 * Writes a Device2 with one route and optional fields set through Thrift's binary protocol into an
 * in-memory buffer, then reads it back. It checks that equals, hashCode, the route itself and the
 * per-field set flags all survive the round trip.
 */
package app.connection;

import static org.junit.Assert.assertEquals;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class Device2Test {
    @Test
    public void deviceWithRoutesSurvivesBinaryRoundTrip() throws Exception {
        Route2 route = new Route2();
        route.setIpv4("127.0.0.1");
        route.setUnsecurePort(4321);
        route.setSecurePort(0);
        Device2 device = new Device2("Living room", "uuid-1", 7);
        device.putToRoutes("inet", route);
        device.setAccountHint("acct");
        device.setVersion(3);

        // 256 is only the starting capacity; TMemoryBuffer grows as the write needs.
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        device.write(new TBinaryProtocol(buffer));
        Device2 read = new Device2();
        read.read(new TBinaryProtocol(buffer));

        assertEquals(device, read);
        assertEquals(device.hashCode(), read.hashCode());
        assertEquals(route, read.getRoutes().get("inet"));
        // A port explicitly set to zero must still read back as set, while ipv6, which was never
        // set, must not.
        assertEquals(true, read.getRoutes().get("inet").isSetSecurePort());
        assertEquals(false, read.getRoutes().get("inet").isSetIpv6());
    }
}
