package codec;

import java.io.IOException;

import calbedor.DeviceInfo;

/**
 * Converts between text and DeviceInfo. Failures in either direction surface as
 * IOException.
 */
public interface TextCodec {

    public DeviceInfo parse(String text) throws IOException;

    public String format(DeviceInfo service) throws IOException;

}
