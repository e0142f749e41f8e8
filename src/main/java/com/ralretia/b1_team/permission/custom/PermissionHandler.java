/*
 * Declares the checks and requests a permission flow needs: grant, auto-start and rationale state,
 * media read access by key, file write requests, and opening settings.
 */
package com.ralretia.b1_team.permission.custom;

import org.jetbrains.annotations.NotNull;

public interface PermissionHandler {

    boolean isGranted();

    boolean isAutoStartEnabled();

    boolean isRationaleNeeded();

    boolean hasReadFileMediaPermission(@NotNull String permission);

    void requestReadWriteAllFilePermission();

    void requestReadFileMediaPermission(@NotNull String permission);

    void openSettings();

    void requestWritePublicFilePermission();
}
