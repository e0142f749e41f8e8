/*
 * Lists remote-control actions for a Roku target; all constants take the constructor defaults.
 */
package m2.b1.remote.key.roku

import app.model2.AppInfoModel

enum class KeyRoku(
    var char: String = "",
    val appInfoModel: AppInfoModel? = null
) {
    SEND_TEXT(),
    HOME(),
    REV(),
    FWD(),
    PLAY(),
    LEFT(),
    RIGHT(),
    DOWN(),
    UP(),
    BACK(),
    INFO(),
    BACKSPACE(),
    SEARCH(),
    SELECT(),
    VOLUME_DOWN(),
    VOLUME_MUTE(),
    VOLUME_UP(),
    POWER_OFF(),
    CHANNEL_UP(),
    CHANNEL_DOWN(),
    LAUNCH_YOUTUBE(),
    LAUNCH_NETFLIX(),
    LAUNCH_HULU(),
    LAUNCH_SPOTIFY(),
    LAUNCH_APP_INFO(),
    CLOSE_APP(),
    LAUNCH_DISPLAY(),
    LAUNCH_PRIME_VIDEO()
}
