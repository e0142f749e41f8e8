/*
 * Holds a service's configuration as public mutable fields. The three lists start empty, key and
 * version start as null, and the other fields stay null until set.
 */
package discovery;

import android.content.Context;

import app.connection.AccessLevel2;
import app.connection.ServiceCapability;
import app.connection.ServiceState;

import java.util.ArrayList;
import java.util.List;

public class ServiceConfig {
    public List<AccessLevel2> filters = new ArrayList();
    public List<ServiceState> listeners = new ArrayList();
    public String name;
    public List<ServiceCapability> services = new ArrayList();
    public Context context;
    public String domain;
    public String host;
    public String key = null;
    public String region;
    public Short version = null;
}
