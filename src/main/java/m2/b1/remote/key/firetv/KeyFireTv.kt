/*
 * Lists another remote's buttons with Android KeyEvent key codes. The app-launch entries hold -1
 * instead, which is not a KeyEvent key code, so code that sends these entries must handle them
 * apart from the key-press ones.
 */
package m2.b1.remote.key.firetv

import android.view.KeyEvent

enum class KeyFireTv(val code: Int) {
    BACK(KeyEvent.KEYCODE_BACK),
    HOME(KeyEvent.KEYCODE_HOME),
    MENU(KeyEvent.KEYCODE_MENU),
    SEARCH(KeyEvent.KEYCODE_SEARCH),
    UP(KeyEvent.KEYCODE_DPAD_UP),
    DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
    LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT),
    REWIND(KeyEvent.KEYCODE_MEDIA_REWIND),
    FAST_FORWARD(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD),
    NEXT(KeyEvent.KEYCODE_MEDIA_NEXT),
    PREVIOUS(KeyEvent.KEYCODE_MEDIA_PREVIOUS),
    STOP(KeyEvent.KEYCODE_MEDIA_STOP),
    OK(KeyEvent.KEYCODE_DPAD_CENTER),
    DELETE(KeyEvent.KEYCODE_DEL),
    SPACE(KeyEvent.KEYCODE_SPACE),
    VOLUME_DOWN(KeyEvent.KEYCODE_VOLUME_DOWN),
    VOLUME_MUTE(KeyEvent.KEYCODE_VOLUME_MUTE),
    VOLUME_UP(KeyEvent.KEYCODE_VOLUME_UP),
    PLAY_PAUSE(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE),
    /**
     * All six LAUNCH entries share -1, so an entry cannot be found from its code.
     */
    LAUNCH_YOUTUBE(-1),
    LAUNCH_HULU(-1),
    LAUNCH_DISNEY(-1),
    LAUNCH_NETFLIX(-1),
    LAUNCH_SPOTIFY(-1),
    SETTING(KeyEvent.KEYCODE_SETTINGS),
    SLEEP(KeyEvent.KEYCODE_SLEEP),
    LAUNCH_PRIME_VIDEO(-1)
}
