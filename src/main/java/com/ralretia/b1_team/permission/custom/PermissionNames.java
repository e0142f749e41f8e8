/*
 * Holds string keys for permission kinds (photo, audio and video reading, public and all-file
 * writing, auto-start) in a class that can't be subclassed.
 */
package com.ralretia.b1_team.permission.custom;

import org.jetbrains.annotations.NotNull;

public final class PermissionNames {
    @NotNull
    public static final String READ_PHOTO = "PER_READ_PHOTO";
    @NotNull
    public static final String READ_AUDIO = "PER_READ_AUDIO";
    @NotNull
    public static final String READ_VIDEO = "PER_READ_VIDEO";
    @NotNull
    public static final String WRITE_PUBLIC = "PER_WRITE_PUBLIC";
    @NotNull
    public static final String WRITE_ALL = "PER_WRITE_ALL";
    @NotNull
    public static final String AUTO_START = "PER_AUTO_START";

    /**
     * The only instance there can be, since the constructor is private; the keys are static, so
     * reading them needs no instance.
     */
    @NotNull
    public static final PermissionNames INSTANCE = new PermissionNames();

    private PermissionNames() {

    }
}
