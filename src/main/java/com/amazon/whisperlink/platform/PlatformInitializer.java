/*
 * Marker type with no members, which PlatformInitializerImpl casts to PlatformConfig.
 */
package com.amazon.whisperlink.platform;

public interface PlatformInitializer {
}
