/*
 * Robolectric shadow, enabled through each test's @Config, that makes every DexFile report no
 * entries.
 */
package com.zalsalia.cymeren.platform;

import dalvik.system.DexFile;
import java.util.Collections;
import java.util.Enumeration;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host shim: the app's apk here holds resources only, no classes.dex, so a DexFile
 * over it lists no classes (the platform's plugin scan then finds no plugins, as on a device whose
 * apk declares none).
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    @Implementation
    protected Enumeration<String> entries() {
        // An empty enumeration, so any loop over the entries does nothing.
        return Collections.emptyEnumeration();
    }
}
