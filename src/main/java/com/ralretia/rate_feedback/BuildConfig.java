package com.ralretia.rate_feedback;

/**
 * Build config for this library.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralretia.rate_feedback";
  public static final String BUILD_TYPE = "release";
}
