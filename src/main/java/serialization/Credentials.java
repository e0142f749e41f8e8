package serialization;

import calbedor.DeviceInfo;
import java.io.IOException;

/**
 * How a DeviceInfo travels inside a marshalled call: as one string. EndpointSerializer writes it
 * as JSON.
 */
public interface Credentials {
    DeviceInfo deserialize(String ascii) throws IOException;

    String serialize(DeviceInfo device) throws IOException;
}
