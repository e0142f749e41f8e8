/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralretia.vn.common.utils;

public final class CommonUtils {
}
