/*
 * Plain mutable holder of platform configuration: the access level, security and flag lists start
 * empty, port and description start null, and the remaining fields stay null until assigned.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.service.AccessLevel;
import com.amazon.whisperlink.service.Flags;
import com.amazon.whisperlink.service.Security;

import java.util.ArrayList;
import java.util.List;

public class PlatformConfig2 {
    public List<AccessLevel> accessLevels = new ArrayList<AccessLevel>();
    public List<Security> securities = new ArrayList<Security>();
    public List<Flags> flags = new ArrayList<Flags>();
    public String appId;
    public String appKey;
    /**
     * Boxed Short, so it can hold null.
     */
    public Short port = null;
    public String description = null;
    public String packageName;
    public String appVersion;
    public Context context;
}
