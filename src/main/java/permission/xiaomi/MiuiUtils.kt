/*
 * Detects a MIUI build by reading a system property through reflection, and holds integer
 * constants from 10001 to 10023, each equal to the number in its name.
 */
package permission.xiaomi

import android.annotation.SuppressLint
import android.text.TextUtils

object MiuiUtils {
    @SuppressLint("PrivateApi")
    private fun getSystemProperty(propName: String): String? {
        return try {
            val spClass = Class.forName("android.os.SystemProperties")
            val method = spClass.getMethod("get", String::class.java)
            method.invoke(null, propName) as String
        } catch (e: Exception) {
            null
        }
    }

    fun isMiuiRom(): Boolean {
        // TextUtils.isEmpty is true for null and for a zero-length string, so a failed lookup and
        // an unset property both give false.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }

    const val ErrorCode10001 = 10001
    const val ErrorCode10002 = 10002
    const val ErrorCode10003 = 10003
    const val ErrorCode10004 = 10004
    const val ErrorCode10005 = 10005
    const val ErrorCode10006 = 10006
    const val ErrorCode10007 = 10007
    const val ErrorCode10008 = 10008
    const val ErrorCode10009 = 10009
    const val ErrorCode10010 = 10010
    const val ErrorCode10011 = 10011
    const val ErrorCode10012 = 10012
    const val ErrorCode10013 = 10013
    const val ErrorCode10014 = 10014
    const val ErrorCode10015 = 10015
    const val ErrorCode10016 = 10016
    const val ErrorCode10017 = 10017
    const val ErrorCode10018 = 10018
    const val ErrorCode10019 = 10019
    const val ErrorCode10020 = 10020
    const val ErrorCode10021 = 10021
    const val ErrorCode10022 = 10022
    const val ErrorCode10023 = 10023
}
