// Stand-in for the ConnectSDK library (not served): the webOS TV service. It opens a WebSocket to
// ws://<ip>:3000/, registers (the TV asks for a PIN or a confirmation on screen, then answers with
// a client key), sends each command as a JSON request {type, id, uri, payload} and matches the
// answer by id. Keys, clicks and pointer moves go over the pointer socket the TV names.
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebOSTVService extends DeviceService implements KeyControl, VolumeControl, MediaControl,
        TVControl, PowerControl, TextInputControl, MouseControl, Launcher {
    public static final String ID = "webOS TV";
    public static final String FILTER = "urn:lge-com:service:webos-second-screen:1";
    public static final int PORT = 3000;

    /** Client keys the TVs gave, by address, so a paired TV does not ask again. */
    private static final Map<String, String> clientKeys = new ConcurrentHashMap<>();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, ResponseListener<Object>> pending = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();
    private WebSocket socket;
    private volatile WebSocket pointer;

    public WebOSTVService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    @Override
    public void connect() {
        Request request = new Request.Builder()
                .url("ws://" + serviceDescription.getIpAddress() + ":" + PORT + "/").build();
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                try {
                    // The library's register message also carries a manifest naming the
                    // permissions the app asks for; this one sends only the pairing type and any
                    // stored key.
                    JSONObject payload = new JSONObject()
                            .put("pairingType", pairingType == PairingType.PIN_CODE ? "PIN" : "PROMPT");
                    String key = clientKeys.get(serviceDescription.getIpAddress());
                    if (key != null) payload.put("client-key", key);
                    webSocket.send(new JSONObject().put("type", "register").put("id", "register_0")
                            .put("payload", payload).toString());
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                onTvMessage(text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                boolean wasConnected = connected;
                connected = false;
                if (listener == null) return;
                ServiceCommandError error = new ServiceCommandError(0, String.valueOf(t.getMessage()));
                if (wasConnected) listener.onDisconnect(WebOSTVService.this, error);
                else listener.onConnectionFailure(WebOSTVService.this, error);
            }
        });
    }

    private void onTvMessage(String text) {
        try {
            JSONObject message = new JSONObject(text);
            String type = message.optString("type");
            String id = message.optString("id");
            JSONObject payload = message.optJSONObject("payload");
            if ("register_0".equals(id)) {
                if ("registered".equals(type)) {
                    clientKeys.put(serviceDescription.getIpAddress(), payload.optString("client-key"));
                    // Unlike the library, which reports the connection once registered, this stub
                    // reports success only after the pointer socket opens, so a failed pointer
                    // request fails the whole connect.
                    openPointer();
                } else if ("response".equals(type) && payload != null && payload.has("pairingType")) {
                    PairingType asked = "PIN".equals(payload.optString("pairingType"))
                            ? PairingType.PIN_CODE : PairingType.FIRST_SCREEN;
                    if (listener != null) listener.onPairingRequired(this, asked);
                } else if ("error".equals(type) && listener != null) {
                    listener.onConnectionFailure(this, new ServiceCommandError(0, message.optString("error")));
                }
                return;
            }
            ResponseListener<Object> waiting = pending.remove(id);
            if (waiting == null) return;
            if ("error".equals(type) || (payload != null && !payload.optBoolean("returnValue", true))) {
                waiting.onError(new ServiceCommandError(0, message.optString("error")));
            } else {
                waiting.onSuccess(payload);
            }
        } catch (JSONException ignored) {
        }
    }

    private void openPointer() {
        request("ssap://com.webos.service.networkinput/getPointerInputSocket", null, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                String path = ((JSONObject) object).optString("socketPath");
                pointer = client.newWebSocket(new Request.Builder().url(path).build(), new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        connected = true;
                        if (listener != null) listener.onConnectionSuccess(WebOSTVService.this);
                    }
                });
            }

            @Override
            public void onError(ServiceCommandError error) {
                if (listener != null) listener.onConnectionFailure(WebOSTVService.this, error);
            }
        });
    }

    @Override
    public void disconnect() {
        if (pointer != null) pointer.close(1000, null);
        if (socket != null) socket.close(1000, null);
        pointer = null;
        socket = null;
        super.disconnect();
    }

    @Override
    public void sendPairingKey(String pin, ResponseListener<Object> responseListener) {
        request("ssap://pairing/setPin", json("pin", pin), responseListener);
    }

    private static JSONObject json(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void request(String uri, JSONObject payload, ResponseListener<Object> responseListener) {
        String id = "req_" + nextId.incrementAndGet();
        WebSocket current = socket;
        try {
            JSONObject message = new JSONObject().put("type", "request").put("id", id).put("uri", uri);
            if (payload != null) message.put("payload", payload);
            if (responseListener != null) pending.put(id, responseListener);
            if (current == null || !current.send(message.toString())) throw new IllegalStateException("not connected");
        } catch (Exception e) {
            pending.remove(id);
            if (responseListener != null) responseListener.onError(new ServiceCommandError(0, "not connected"));
        }
    }

    private void sendPointer(String message, ResponseListener<Object> responseListener) {
        WebSocket current = pointer;
        boolean sent = current != null && current.send(message);
        if (responseListener == null) return;
        if (sent) responseListener.onSuccess(null);
        else responseListener.onError(new ServiceCommandError(0, "pointer socket closed"));
    }

    private void button(String name, ResponseListener<Object> responseListener) {
        sendPointer("type:button\nname:" + name + "\n\n", responseListener);
    }

    @Override public void up(ResponseListener<Object> l) { button("UP", l); }
    @Override public void down(ResponseListener<Object> l) { button("DOWN", l); }
    @Override public void left(ResponseListener<Object> l) { button("LEFT", l); }
    @Override public void right(ResponseListener<Object> l) { button("RIGHT", l); }
    @Override public void back(ResponseListener<Object> l) { button("BACK", l); }
    @Override public void home(ResponseListener<Object> l) { button("HOME", l); }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> l) {
        String name = keyCode.name().startsWith("NUM_") ? keyCode.name().substring(4) : keyCode.name();
        button(name, l);
    }

    @Override public void volumeUp(ResponseListener<Object> l) { request("ssap://audio/volumeUp", null, l); }
    @Override public void volumeDown(ResponseListener<Object> l) { request("ssap://audio/volumeDown", null, l); }
    @Override public void setMute(boolean mute, ResponseListener<Object> l) { request("ssap://audio/setMute", json("mute", mute), l); }
    @Override public void play(ResponseListener<Object> l) { request("ssap://media.controls/play", null, l); }
    @Override public void pause(ResponseListener<Object> l) { request("ssap://media.controls/pause", null, l); }
    @Override public void stop(ResponseListener<Object> l) { request("ssap://media.controls/stop", null, l); }
    @Override public void rewind(ResponseListener<Object> l) { request("ssap://media.controls/rewind", null, l); }
    @Override public void fastForward(ResponseListener<Object> l) { request("ssap://media.controls/fastForward", null, l); }
    @Override public void next(ResponseListener<Object> l) { request("ssap://media.controls/next", null, l); }
    @Override public void previous(ResponseListener<Object> l) { request("ssap://media.controls/previous", null, l); }
    @Override public void channelUp(ResponseListener<Object> l) { request("ssap://tv/channelUp", null, l); }
    @Override public void channelDown(ResponseListener<Object> l) { request("ssap://tv/channelDown", null, l); }
    @Override public void powerOff(ResponseListener<Object> l) { request("ssap://system/turnOff", null, l); }

    @Override
    public void sendText(String text) {
        request("ssap://com.webos.service.ime/insertText", json("text", text), null);
    }

    @Override
    public void sendDelete() {
        request("ssap://com.webos.service.ime/deleteCharacters", json("count", 1), null);
    }

    @Override
    public void connectMouse() {
        // the pointer socket opens when the TV has registered this app
    }

    @Override public void click() { sendPointer("type:click\n\n", null); }
    @Override public void move(double dx, double dy) { sendPointer("type:move\ndx:" + dx + "\ndy:" + dy + "\ndown:0\n\n", null); }
    @Override public void scroll(double dx, double dy) { sendPointer("type:scroll\ndx:" + dx + "\ndy:" + dy + "\n\n", null); }

    private void launch(JSONObject payload, AppLaunchListener l) {
        String appId = payload.optString("id");
        request("ssap://system.launcher/launch", payload, new ResponseListener<Object>() {
            @Override public void onSuccess(Object object) { if (l != null) l.onSuccess(new LaunchSession(appId)); }
            @Override public void onError(ServiceCommandError error) { if (l != null) l.onError(error); }
        });
    }

    @Override
    public void launchApp(String appId, AppLaunchListener l) {
        launch(json("id", appId), l);
    }

    @Override
    public void launchNetflix(String contentId, AppLaunchListener l) {
        JSONObject payload = json("id", "netflix");
        try { payload.put("contentId", contentId); } catch (JSONException ignored) { }
        launch(payload, l);
    }

    @Override
    public void launchYouTube(String contentId, AppLaunchListener l) {
        JSONObject payload = json("id", "youtube.leanback.v4");
        try { payload.put("contentId", contentId); } catch (JSONException ignored) { }
        launch(payload, l);
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener l) {
        JSONObject payload = json("id", "com.webos.app.discovery");
        try { payload.put("params", json("query", appId)); } catch (JSONException ignored) { }
        launch(payload, l);
    }

    @Override
    public void getAppList(AppListListener l) {
        request("ssap://com.webos.applicationManager/listApps", null, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                List<AppInfo> apps = new ArrayList<>();
                JSONArray list = ((JSONObject) object).optJSONArray("apps");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject app = list.optJSONObject(i);
                    apps.add(new AppInfo(app.optString("id"), app.optString("title")));
                }
                l.onSuccess(apps);
            }

            @Override
            public void onError(ServiceCommandError error) { l.onError(error); }
        });
    }
}
