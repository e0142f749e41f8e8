// Stand-in for the ConnectSDK library (not served): SSDP search. Every round sends one M-SEARCH per
// registered search target and reads the answers; each answer's LOCATION description gives the
// name, maker and model. The address searched is the setting "connectsdk.ssdp.address"
// (host:port, default the SSDP multicast group 239.255.255.250:1900), so a run can point it at a
// TV stand-in. A service that misses three rounds in a row is reported lost.
package com.connectsdk.discovery.provider;

import android.content.Context;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.discovery.DiscoveryProviderListener;
import com.connectsdk.service.config.ServiceDescription;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SSDPDiscoveryProvider implements DiscoveryProvider {
    static final long ROUND_MS = 10_000;
    static final int MISSED_ROUNDS = 3;

    private final List<DiscoveryProviderListener> listeners = new CopyOnWriteArrayList<>();
    /** search target -> service id */
    private final Map<String, String> filters = new ConcurrentHashMap<>();
    /** ip + service id -> rounds since last answer */
    private final Map<String, Integer> missed = new ConcurrentHashMap<>();
    private final Map<String, ServiceDescription> found = new ConcurrentHashMap<>();
    private volatile Thread thread;

    /**
     * This stub ignores the context, unlike ConnectSDK's provider, which keeps it to look up the
     * device's local network address for its search socket.
     */
    public SSDPDiscoveryProvider(Context context) {
    }

    @Override
    public void addListener(DiscoveryProviderListener listener) { listeners.add(listener); }

    @Override
    public void addDeviceFilter(String serviceId, String filter) { filters.put(filter, serviceId); }

    @Override
    public synchronized void start() {
        if (thread != null) return;
        thread = new Thread(this::run, "ssdp-discovery");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        while (true) {
            try {
                searchOnce();
            } catch (Exception ignored) {
                // no network: try again next round
            }
            try {
                Thread.sleep(ROUND_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void searchOnce() throws Exception {
        String[] address = System.getProperty("connectsdk.ssdp.address", "239.255.255.250:1900").split(":");
        InetAddress host = InetAddress.getByName(address[0]);
        int port = Integer.parseInt(address[1]);
        for (String key : found.keySet()) missed.merge(key, 1, Integer::sum);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(2000);
            for (String target : filters.keySet()) {
                byte[] search = ("M-SEARCH * HTTP/1.1\r\nHOST: " + address[0] + ":" + port
                        + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: " + target + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(search, search.length, host, port));
            }
            byte[] buf = new byte[4096];
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                onAnswer(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            }
        }
        for (Map.Entry<String, Integer> e : missed.entrySet()) {
            if (e.getValue() >= MISSED_ROUNDS) {
                missed.remove(e.getKey());
                ServiceDescription lost = found.remove(e.getKey());
                if (lost != null) for (DiscoveryProviderListener l : listeners) l.onServiceRemoved(this, lost);
            }
        }
    }

    private static String header(String message, String name) {
        Matcher m = Pattern.compile("(?im)^" + name + ":\\s*(.*?)\\s*$").matcher(message);
        return m.find() ? m.group(1) : null;
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*(.*?)\\s*</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private void onAnswer(String message) throws Exception {
        String target = header(message, "ST");
        String location = header(message, "LOCATION");
        if (target == null || location == null || !filters.containsKey(target)) return;
        URL url = new URL(location);
        String serviceId = filters.get(target);
        String key = url.getHost() + "/" + serviceId;
        missed.put(key, 0);
        if (found.containsKey(key)) return;
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        String xml;
        try (InputStream in = connection.getInputStream()) {
            xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        ServiceDescription description = new ServiceDescription(serviceId, element(xml, "UDN"), url.getHost(), port);
        description.setFriendlyName(element(xml, "friendlyName"));
        description.setManufacturer(element(xml, "manufacturer"));
        description.setModelName(element(xml, "modelName"));
        found.put(key, description);
        for (DiscoveryProviderListener l : listeners) l.onServiceAdded(this, description);
    }
}
