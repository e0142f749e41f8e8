/*
 * Polls for a non-empty IPv4 address from NetworkAddressUtil once a second, then runs the callback
 * it was given and returns null.
 */
package com.amazon.whisperlink.port.android.listener;

import com.amazon.whisperlink.android.util.NetworkAddressUtil;
import app.auth.StringUtil;

import java.util.concurrent.Callable;

public class IPv4AddressWaiter implements Callable<Object> {
    private static String TAG = "IPv4AddressWaiter";
    private Runnable onReady;
    private static int pollIntervalMs = 1*1000;

    public IPv4AddressWaiter(Runnable onReady) {
        this.onReady = onReady;
    }

    @Override
    public Object call() throws Exception {
        // There is no timeout: the loop ends only when an address appears, or when an interrupt
        // during the sleep throws InterruptedException, and in that case onReady is skipped.
        while (true) {
            String ipv4Addr = NetworkAddressUtil.getIpv4Address();
            if (!StringUtil.isNullOrEmpty(ipv4Addr)) {
                break;
            }
            Thread.sleep(pollIntervalMs);
        }
        onReady.run();
        return null;
    }
}
