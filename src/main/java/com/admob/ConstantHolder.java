/*
 * Declares one private static string constant and no other members.
 */
package com.admob;

import org.jetbrains.annotations.NotNull;

public final class ConstantHolder {
    @NotNull
    private static final String constant = "Constant";
}
