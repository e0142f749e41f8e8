/*
 * Declaration order fixes each constant's ordinal, with Banner first.
 */
package com.admob

/**
 * The ad format an event comes from; events report it by name.
 */
enum class AdType {
    Banner, Interstitial, Native, Rewarded, OpenApp
}
