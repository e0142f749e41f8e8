/*
 * Pairs a Route2 with its URI string form, converting through InetRouteUtil in whichever direction
 * the constructor needs.
 */
package app.bluetooth;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.auth.InetRouteUtil;
import app.connection.Route2;

/**
 * Holds a route together with its string form.
 */
public class RouteInfo {
    public final Context context;
    public final Route2 route;
    public final String name;

    public RouteInfo(String name, Context context) {
        this.name = name;
        this.context = context;
        this.route = InetRouteUtil.fromUri(name);
    }

    /**
     * context must be assigned before name, since getSsid reads it to build the URI.
     */
    public RouteInfo(Route2 route, Context context) {
        this.route = route;
        this.context = context;
        this.name = InetRouteUtil.toUri(route, getSsid());
    }

    public Route2 getRoute() {
        return this.route;
    }

    /**
     * Asks WifiManager for the current connection on each call and returns null when there is no
     * connection info.
     */
    public String getSsid() {
        WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            return wifiInfo.getSSID();
        } else {
            return null;
        }
    }

    public String getName() {
        return name;
    }
}
