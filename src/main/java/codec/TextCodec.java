package codec;

import java.io.IOException;

import jalritia.CalbeDorService;

/**
 * Converts between text and CalbeDorService. Failures in either direction surface as
 * IOException.
 */
public interface TextCodec {

    public CalbeDorService parse(String text) throws IOException;

    public String format(CalbeDorService service) throws IOException;

}
