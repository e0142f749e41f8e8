/*
 * Sends four MediaService calls from a client through a Loopback to the connection that wraps a
 * recorder. It checks that each call arrived once, in order, with its arguments.
 */
package com.zalsalia.cymeren.mediaservice;

import static org.junit.Assert.assertEquals;

import com.zalsalia.cymeren.service.Loopback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class MediaServiceTest {
    @Test
    public void clientReachesProcessorOverSocket() throws Exception {
        List<String> calls = new ArrayList<>();
        // The test reads no return value, so every method answers null.
        MediaService.MediaControl control = Loopback.recorder(MediaService.MediaControl.class, calls, name -> null);
        try (Loopback loop = new Loopback(new MediaService.ServiceConnection<>(control))) {
            // The loop's one protocol serves as both input and output.
            MediaService.MediaClient client = new MediaService.MediaClient(loop.protocol, loop.protocol);
            client.play();
            client.seekTo(1500L);
            client.processMessage(2, Collections.singletonMap("k", "v"));
            client.pause();
            // The long shows as 1500 and the map in its toString form {k=v}.
            assertEquals(Arrays.asList("play", "seekTo 1500", "processMessage 2 {k=v}", "pause"), calls);
        }
    }
}
