/*
 * Passes a FileTransfer client's calls through a Loopback to its processor, with a recorder
 * implementing the service. The test opens a session, sends and receives a chunk, and closes it.
 * It checks the answers that come back and the calls as the service received them.
 */
package com.zalsalia.cymeren.filetransfer;

import static org.junit.Assert.assertEquals;

import app.filetransfer.access.AccessMode;
import com.zalsalia.cymeren.service.Loopback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class FileTransferTest {
    @Test
    public void clientReachesProcessorOverSocket() throws Exception {
        List<String> calls = new ArrayList<>();
        FileTransfer.FileTransferService files = Loopback.recorder(FileTransfer.FileTransferService.class, calls,
                name -> name.equals("open") ? (Object) 7 : name.equals("recvChunk") ? "chunk-1" : null);
        try (Loopback loop = new Loopback(new FileTransfer.FileTransferProcessor<>(files))) {
            // The loop's one protocol is passed as both input and output.
            FileTransfer.FileTransferClient client = new FileTransfer.FileTransferClient(loop.protocol, loop.protocol);
            int session = client.open("/tmp/a.txt", AccessMode.READ);
            // The session id comes from the recorder's answer, and every later call passes it
            // back.
            assertEquals(7, session);
            client.sendChunk(session, "hello");
            assertEquals("chunk-1", client.recvChunk(session));
            client.close(session);
            // Arguments are recorded as text, so the enum shows in its toString form and the
            // session as 7.
            assertEquals(Arrays.asList("open /tmp/a.txt " + AccessMode.READ, "sendChunk 7 hello", "recvChunk 7", "close 7"), calls);
        }
    }
}
