/*
 * Holds the string keys under which first-launch and current-language preferences are stored,
 * through a single constant-only instance.
 */
package com.ralretia.vn.b1_project.utils;

import org.jetbrains.annotations.NotNull;

public final class PrefKeys {
    public static final PrefKeys INSTANCE = new PrefKeys();

    private PrefKeys() {}

    @NotNull
    public static final String FIRST_OPEN_KEY = "IS_FIRST_OPEN";

    @NotNull
    public static final String LANGUAGE_KEY = "LANGUAGE_CURRENT";
}
