/*
 * Maps Vizio remote buttons to unique code-set and code pairs: set 3 holds arrows and select, and
 * set 4 holds back, menu and home.
 */
package m2.b1.remote.key.vizio

enum class VizioKey(val codeSet: Int, val code: Int){
    VOL_DOWN(5,0),
    VOL_UP(5,1),
    MUTE_OFF(5,2),
    MUTE_ON(5,3),
    MUTE_TOGGLE(5,4),
    CYCLE_INPUT(7,1),
    CHANNEL_DOWN(8,0),
    CHANNEL_UP(8,1),
    PREVIOUS_CH(8,2),
    POWER_OFF(11,0),
    POWER_ON(11,1),
    POWER_TOGGLE(11,2),
    DOWN(3,0),
    LEFT(3,1),
    SELECT(3,2),
    UP(3,8),
    RIGHT(3,7),
    BACK(4,0),
    EXIT(9,0),
    MENU(4,8),
    HOME(4,3);
}
