/*
 * Names remote buttons and pairs each with an Android KeyEvent key code, so callers pass a button
 * and read its code instead of using raw integers.
 */
package m2.b1.remote.key.androidtv

import android.view.KeyEvent

enum class KeyAndroidTV(val code: Int) {
    NUM_0(KeyEvent.KEYCODE_0),
    NUM_1(KeyEvent.KEYCODE_1),
    NUM_2(KeyEvent.KEYCODE_2),
    NUM_3(KeyEvent.KEYCODE_3),
    NUM_4(KeyEvent.KEYCODE_4),
    NUM_5(KeyEvent.KEYCODE_5),
    NUM_6(KeyEvent.KEYCODE_6),
    NUM_7(KeyEvent.KEYCODE_7),
    NUM_8(KeyEvent.KEYCODE_8),
    NUM_9(KeyEvent.KEYCODE_9),
    BACK(KeyEvent.KEYCODE_BACK),
    DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
    UP(KeyEvent.KEYCODE_DPAD_UP),
    RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT),
    LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    /**
     * EXIT carries the same KEYCODE_BACK as BACK, so whatever receives the code sees both buttons
     * as one press, and the code alone cannot tell them apart.
     */
    EXIT(KeyEvent.KEYCODE_BACK),
    HOME(KeyEvent.KEYCODE_HOME),
    OK(KeyEvent.KEYCODE_DPAD_CENTER),
    MENU(KeyEvent.KEYCODE_MENU),
    MUTE(KeyEvent.KEYCODE_VOLUME_MUTE),
    POWER(KeyEvent.KEYCODE_POWER),
    CHANNEL_UP(KeyEvent.KEYCODE_CHANNEL_UP),
    CHANNEL_DOWN(KeyEvent.KEYCODE_CHANNEL_DOWN),
    VOLUME_UP(KeyEvent.KEYCODE_VOLUME_UP),
    VOLUME_DOWN(KeyEvent.KEYCODE_VOLUME_DOWN),
    TV(KeyEvent.KEYCODE_TV),
    ALL_APPS(KeyEvent.KEYCODE_ALL_APPS),
    SLEEP(KeyEvent.KEYCODE_SLEEP),
    REWIND(KeyEvent.KEYCODE_MEDIA_REWIND),
    FAST_FORWARD(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD),
    PAUSE(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE),
    STOP(KeyEvent.KEYCODE_MEDIA_STOP),
    PLAY(KeyEvent.KEYCODE_MEDIA_PLAY),
    INPUT(KeyEvent.KEYCODE_TV_INPUT)
}
