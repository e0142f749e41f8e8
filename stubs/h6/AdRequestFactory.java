package h6;

import f6.AdUnitParams;

/**
 * Stand-in for the Unity Ads SCAR adapter's ad request factory (Unity Ads is not served): shared by every ad of one adapter.
 */
public class AdRequestFactory {
    public final AdUnitParams params;

    public AdRequestFactory(AdUnitParams params) {
        this.params = params;
    }
}
