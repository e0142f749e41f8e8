/*
 * Hashes the ANDROID_ID with MD5 and writes each byte as two upper-case hex digits: 0x0A gives
 * "0A" and -1 gives "FF", so the 16 bytes always give 32 characters. A missing id is hashed as
 * empty text.
 */
package com.admob.cmp

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

/**
 * The hashed id the consent debug settings use to name this device as a test device: the MD5 of
 * the device's ANDROID_ID in upper-case hex.
 */
object DeviceIdHasher {
    @SuppressLint("HardwareIds")
    fun hashDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        return MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }
}
