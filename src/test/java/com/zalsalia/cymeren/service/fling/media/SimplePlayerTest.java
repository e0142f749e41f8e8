/*
 * Checks SimplePlayer's Thrift client and processor end to end over Loopback. A recorder handler
 * answers getStatus with PLAYING and GOOD and returns null for everything else. The test compares
 * the returned state and the recorded call strings.
 */
package com.zalsalia.cymeren.service.fling.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.player.PlayerState;
import app.player.PlayerStatus;
import app.player.SimplePlayerStatus;
import com.zalsalia.cymeren.service.Loopback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SimplePlayerTest {
    @Test
    public void clientReachesProcessorOverSocket() throws Exception {
        List<String> calls = new ArrayList<>();
        SimplePlayer.Player2 player = Loopback.recorder(SimplePlayer.Player2.class, calls,
                name -> name.equals("getStatus") ? new SimplePlayerStatus(PlayerState.PLAYING, PlayerStatus.GOOD) : null);
        try (Loopback loop = new Loopback(new SimplePlayer.PlayerProcessor<>(player))) {
            SimplePlayer.PlayerClient client = new SimplePlayer.PlayerClient.PlayerClientFactory().getClient(loop.protocol);
            client.setMediaSource("http://127.0.0.1/x.mp4", "{}", true, false, "info");
            client.play();
            SimplePlayerStatus status = client.getStatus();
            // The state read back from the wire is the same enum constant, so identity holds.
            assertSame(PlayerState.PLAYING, status.getState());
            // The order must match as well: each call is recorded before its answer returns.
            assertEquals(Arrays.asList("setMediaSource http://127.0.0.1/x.mp4 {} true false info", "play", "getStatus"), calls);
        }
    }
}
