package manager;

import entity.OneDtEntity;

import handler.EntityHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Ignite SDK's manager (the SDK is not served): the state an authenticator updates,
 * with a cache that keeps the last OneDT blob and a helper that maps a blob to its entity.
 */
public class IgniteManager {
    public final AtomicBoolean errorFlag = new AtomicBoolean(false);
    public final OneDtCache oneDtCache = new OneDtCache();
    public final EntityHelper entityHelper = new EntityHelper();
    public EntityHandler entityHandler;
    public OneDtEntity oneDtEntity;

    public static class OneDtCache {
        private volatile String blob;

        public void store(String blob) {
            this.blob = blob;
        }
    }

    public static class EntityHelper {
        public OneDtEntity mapOneDtEntity(String blob) {
            return new OneDtEntity(blob);
        }
    }
}
