/*
 * Lists the Panasonic keys the remote can send. getValue returns the constant's name unchanged, so
 * renaming a constant changes the key that is sent.
 */
package m2.b1.remote.key.panasonic

/**
 * Panasonic network-control key events; the constant's name is the X_KeyEvent value sent.
 */
enum class KeyPanasonic {
    NRC_POWER_ONOFF,
    NRC_LEFT_ONOFF,
    NRC_RIGHT_ONOFF,
    NRC_UP_ONOFF,
    NRC_DOWN_ONOFF,
    NRC_ENTER_ONOFF,
    NRC_MUTE_ONOFF,
    NRC_D0_ONOFF,
    NRC_D1_ONOFF,
    NRC_D2_ONOFF,
    NRC_D3_ONOFF,
    NRC_D4_ONOFF,
    NRC_D5_ONOFF,
    NRC_D6_ONOFF,
    NRC_D7_ONOFF,
    NRC_D8_ONOFF,
    NRC_D9_ONOFF;

    fun getValue(): String = name
}
