package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.internal.HostedService;
import com.amazon.whisperlink.service.AccessLevel;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Flags;
import com.amazon.whisperlink.service.Security;
import com.amazon.whisperlink.util.BitmaskUtil;
import com.amazon.whisperlink.util.CymeRenUtil;

import java.util.List;

/**
 * Builds a service Description from a ServiceConfig captured once at construction. Subclasses
 * supply the hosting side of HostedService.
 */
public abstract class AbstractServiceDescription implements HostedService {
    protected static final String DEFAULT_APP_DATA = "ServiceDescription";
    private final List<AccessLevel> accessLevels;
    private final String appData;
    protected final String category;
    protected final Context context;
    protected final String displayName;
    private final List<Flags> flags;
    private final String name;
    private final List<Security> securities;
    private final String sid;
    private final Short version;

    public AbstractServiceDescription(ServiceConfig config) {
        this.sid = config.appId;
        this.accessLevels = config.accessLevels;
        this.securities = config.securities;
        this.flags = config.flags;
        this.version = config.port;
        // App data is passed through CymeRenUtil.truncateAppData, with the default label as
        // its second argument.
        this.appData = CymeRenUtil.truncateAppData(config.description, "ServiceDescription");
        this.displayName = config.packageName;
        this.category = config.appVersion;
        this.context = config.context;
        this.name = config.appKey;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Description getDescription() {
        // A new Description is built on every call, so changes a caller makes to it never reach
        // this object.
        Description desc = new Description();
        desc.setSid(this.sid);
        // An empty list leaves the matching bitmask field unset on the Description instead of
        // writing an empty mask.
        if (this.accessLevels.size() != 0) {
            List<AccessLevel> list = this.accessLevels;
            desc.setAccessLevel(BitmaskUtil.toBitmask(list.toArray(new AccessLevel[list.size()])));
        }
        if (this.securities.size() != 0) {
            List<Security> list2 = this.securities;
            desc.setSecurity(BitmaskUtil.toBitmask(list2.toArray(new Security[list2.size()])));
        }
        if (this.flags.size() != 0) {
            List<Flags> list3 = this.flags;
            desc.setFlags(BitmaskUtil.toBitmask(list3.toArray(new Flags[list3.size()])));
        }
        // A null version leaves the version field unset.
        Short sh = this.version;
        if (sh != null) {
            desc.setVersion(sh);
        }
        desc.setAppData(this.appData);
        return desc;
    }

    @Override
    public String getId() {
        // Builds a whole Description only to read back its sid, which always comes from the sid
        // field.
        return getDescription().getSid();
    }
}
