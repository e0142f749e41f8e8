/*
 * Lists the remote keys a TV of this brand accepts. Entries with no argument get the default empty
 * appId, so only the four KEYCODE_* entries carry a non-empty id; a caller can tell the two kinds
 * apart by that.
 */
package app.remote.key.samsung

/**
 * Samsung remote keys: KEY_* are sent by name over the remote-control socket, KEYCODE_* launch the
 * app with the given id.
 */
enum class KeySamSung(val appId: String = "") {
    KEY_POWER,
    KEY_HOME,
    KEY_MUTE,
    KEY_LEFT,
    KEY_RIGHT,
    KEY_UP,
    KEY_DOWN,
    KEY_ENTER,
    KEY_0,
    KEY_1,
    KEY_2,
    KEY_3,
    KEY_4,
    KEY_5,
    KEY_6,
    KEY_7,
    KEY_8,
    KEY_9,
    KEY_MENU,
    KEY_RETURN,
    KEY_EXIT,
    KEY_INFO,
    KEY_VOLUP,
    KEY_VOLDOWN,
    KEY_CHUP,
    KEY_CHDOWN,
    /**
     * The id is the only data these entries add; the enum stores it as given and does nothing else
     * with it.
     */
    KEYCODE_NETFLIX("3201907018807"),
    KEYCODE_YOUTUBE("111299001912"),
    KEYCODE_PRIME_VIDEO("3201910019365"),
    KEYCODE_DISNEY("3201901017640"),
}
