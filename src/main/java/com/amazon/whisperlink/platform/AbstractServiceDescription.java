/*
 * Captures a ServiceConfig's fields at construction and turns them into a Description2 on demand.
 * getDescription builds a new Description2 on every call. The sid and app data are always set,
 * each non-empty flag list is merged into one value with FlagUtil.unionFlags, and the version is
 * copied only when present. getId builds a full description only to read the sid back.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;

import app.auth.CymeRenUtil;
import app.auth.FlagUtil;
import app.connection.AccessLevel2;
import app.connection.Description2;
import app.connection.ServiceCapability;
import app.connection.ServiceState;
import discovery.ServiceConfig;
import discovery2.DescribableService;

import java.util.List;

public abstract class AbstractServiceDescription implements DescribableService {
    protected static final String DEFAULT_APP_DATA = "ServiceDescription";
    /**
     * The three lists are the config's own references, not copies, so later changes to them show
     * up in later descriptions. They must be non-null, since getDescription calls size on each.
     */
    private final List<AccessLevel2> accessLevels;
    private final String appData;
    protected final String packageName;
    protected final Context context;
    protected final String startService;
    private final List<ServiceState> flags;
    protected final String startAction;
    private final List<ServiceCapability> securities;
    private final String sid;
    private final Short version;

    public AbstractServiceDescription(ServiceConfig config) {
        this.sid = config.domain;
        this.accessLevels = config.filters;
        this.securities = config.services;
        this.flags = config.listeners;
        this.version = config.version;
        // App data is passed through CymeRenUtil.truncateAppData, with the default label as
        // its second argument.
        this.appData = CymeRenUtil.truncateAppData(config.key, "ServiceDescription");
        this.startService = config.host;
        this.packageName = config.region;
        this.context = config.context;
        this.startAction = config.name;
    }

    /** The package that declared the service in its calbedor XML. */
    @Override
    public String getAppId() {
        return this.packageName;
    }

    @Override
    public Description2 getDescription() {
        Description2 desc = new Description2();
        desc.setSid(this.sid);
        // An empty list leaves the field unset instead of setting a union of nothing; for example,
        // filters holding two access levels become the union of those two.
        if (this.accessLevels.size() != 0) {
            List<AccessLevel2> list = this.accessLevels;
            desc.setAccessLevel(FlagUtil.unionFlags(list.toArray(new AccessLevel2[list.size()])));
        }
        if (this.securities.size() != 0) {
            List<ServiceCapability> list2 = this.securities;
            desc.setSecurity(FlagUtil.unionFlags(list2.toArray(new ServiceCapability[list2.size()])));
        }
        if (this.flags.size() != 0) {
            List<ServiceState> list3 = this.flags;
            desc.setFlags(FlagUtil.unionFlags(list3.toArray(new ServiceState[list3.size()])));
        }
        Short sh = this.version;
        if (sh != null) {
            desc.setVersion(sh);
        }
        desc.setAppData(this.appData);
        return desc;
    }

    @Override
    public String getId() {
        return getDescription().getSid();
    }
}
