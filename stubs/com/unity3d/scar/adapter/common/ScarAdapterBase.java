package com.unity3d.scar.adapter.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Unity Ads SCAR adapter's adapter base (Unity Ads is not served): the signals collector (a), the loaded ads by request key (b) and the
 * ad storage (d).
 */
public abstract class ScarAdapterBase implements ScarAdapter {
    protected Object a;
    protected final Map<String, Object> b = new ConcurrentHashMap<>();
    protected final AdStorage<ScarAd> d;

    protected ScarAdapterBase(AdStorage<ScarAd> storage) {
        this.d = storage;
    }
}
