/*
 * Reports an AdsChild as enabled only when enableStatus exactly equals "enable", case-sensitively.
 */
package com.admob

fun AdsChild.isEnabled(): Boolean {
    return enableStatus == "enable"
}
