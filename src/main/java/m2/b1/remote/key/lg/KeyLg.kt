/*
 * Enumerates remote actions with no data of their own: every entry takes the defaults of 0F, an
 * empty url and a null Connect SDK AppInfo.
 */
package m2.b1.remote.key.lg

import com.connectsdk.core.AppInfo

/**
 * value is a var on a shared enum constant, so a write to it stays visible to every later reader
 * of that entry.
 */
enum class KeyLg(var value: Float = 0F, val url: String = "", val info: AppInfo? = null) {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    OK,
    BACK,
    HOME,
    NUM_0,
    NUM_1,
    NUM_2,
    NUM_3,
    NUM_4,
    NUM_5,
    NUM_6,
    NUM_7,
    NUM_8,
    NUM_9,
    DASH,
    ENTER,
    VOLUME_UP,
    VOLUME_DOWN,
    SET_VOLUME,
    UN_MUTE,
    MUTE,
    MEDIA_CONTROL_NEXT,
    MEDIA_CONTROL_PREV,
    MEDIA_CONTROL_PAUSE,
    MEDIA_CONTROL_PLAY,
    MEDIA_CONTROL_REWIND,
    MEDIA_CONTROL_FAST,
    MEDIA_CONTROL_STOP,
    CHANNEL_UP,
    CHANNEL_DOWN,
    LAUNCH_YOUTUBE,
    LAUNCH_BROWSER,
    LAUNCH_APP_STORE,
    LAUNCH_NETFLIX,
    LAUNCH_APP_INFO,
    POWER_OFF,
    CLICK_MOUSE,
    DELETE,

    LAUNCH_PRIME_VIDEO, LAUNCH_DISPLAY
}
