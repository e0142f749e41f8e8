package com.admob.ads;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.admob.ads";
    public static final String BUILD_TYPE = "release";
}
