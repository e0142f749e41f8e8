/*
 * Translates the app's common remote key identifiers into the key enum of whichever TV brand is
 * connected, and sends them through the shared controller. A single static table, built once in
 * the companion object, maps each manager class to its own map from KeyDeviceCommon to a brand
 * enum value. Every brand check, as well as isKeyUnsupported and sendKey, reads the runtime class
 * of the manager that TvRemoteController.instance holds at the moment of the call. Their answers
 * therefore follow whatever manager is connected, with nothing cached here. sendKey is the main
 * path: it resolves that class, looks up the mapped key, routes app launches and ordinary buttons
 * to different controller calls, and reports a disconnected or unsupported state when a lookup
 * fails.
 */
package app.remote.utils

import com.kunal52.remote.Remotemessage.RemoteKeyCode
import kotlin.reflect.KClass
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.key.firetv.KeyFireTv
import m2.b1.remote.key.firetv.KeyWifiFireTv
import m2.b1.remote.key.lg.KeyLg
import m2.b1.remote.key.panasonic.KeyPanasonic
import m2.b1.remote.key.roku.KeyRoku
import app.remote.key.samsung.KeySamSung
import app.remote.key.sony.KeySony
import m2.b1.remote.key.tcl.TCLKey
import m2.b1.remote.key.vizio.VizioKey
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.manager.androidtv.AndroidTVManager
import remote.manager.firetv.FireTVAdbManager
import remote.manager.firetv.WifiFireTVManager
import m2.b1.remote.manager.lg.LgTVRemoteManager
import m2.b1.remote.manager.roku.RokuRemoteManager
import m2.b1.remote.manager.samsung.SamsungTVRemoteManager
import m2.b1.remote.manager.sony.SonyTvRemoteManager
import m2.b1.remote.manager.tcl.TCLTVManager
import m2.b1.remote.manager.vizio.VizioTVManager
import m2.b1.remote.model.KeyDeviceCommon
import m2.b1.remote.model.TvSateSendKey
import tv.panasonic.remote.PanasonicTvRemoteManager

/**
 * The private constructor leaves the companion's instance as the only object; the class keeps no
 * per-instance state, so all instance methods act on the shared table and the global controller.
 */
class TvKeyMaps private constructor(){

    companion object {
        /**
         * Created once when the companion is initialised; callers reach every method through this
         * value.
         */
        val instance = TvKeyMaps()
        /**
         * Outer keys are exact manager classes and inner values are typed Enum<*> because each
         * brand supplies a different enum; the table is built once and never changed afterwards.
         */
        private val keyMaps:  Map<KClass<out TvRemoteManager>, Map<KeyDeviceCommon, Enum<*>>>
        init {
            // A KeyDeviceCommon missing from a brand's inner map means that key is unsupported for
            // that brand, for example Panasonic has no volume entries, Vizio has no digits, TCL
            // has no Prime Video entry, and Android TV has no launch keys. Several common keys may
            // share one brand value, as Roku's PLAY and PAUSE both map to KeyRoku.PLAY.
            keyMaps = mapOf(
                LgTVRemoteManager::class to mapOf(
                    KeyDeviceCommon.POWER_OFF to KeyLg.POWER_OFF,
                    KeyDeviceCommon.MUTE to KeyLg.MUTE,
                    KeyDeviceCommon.UP to KeyLg.UP,
                    KeyDeviceCommon.HOME to KeyLg.HOME,
                    KeyDeviceCommon.RIGHT to KeyLg.RIGHT,
                    KeyDeviceCommon.LEFT to KeyLg.LEFT,
                    KeyDeviceCommon.DOWN to KeyLg.DOWN,
                    KeyDeviceCommon.NUM_0 to KeyLg.NUM_0,
                    KeyDeviceCommon.NUM_1 to KeyLg.NUM_1,
                    KeyDeviceCommon.NUM_2 to KeyLg.NUM_2,
                    KeyDeviceCommon.NUM_3 to KeyLg.NUM_3,
                    KeyDeviceCommon.NUM_4 to KeyLg.NUM_4,
                    KeyDeviceCommon.NUM_5 to KeyLg.NUM_5,
                    KeyDeviceCommon.NUM_6 to KeyLg.NUM_6,
                    KeyDeviceCommon.NUM_7 to KeyLg.NUM_7,
                    KeyDeviceCommon.NUM_8 to KeyLg.NUM_8,
                    KeyDeviceCommon.NUM_9 to KeyLg.NUM_9,
                    KeyDeviceCommon.VL_UP to KeyLg.VOLUME_UP,
                    KeyDeviceCommon.VL_DOWN to KeyLg.VOLUME_DOWN,
                    KeyDeviceCommon.CH_UP to KeyLg.CHANNEL_UP,
                    KeyDeviceCommon.CH_DOWN to KeyLg.CHANNEL_DOWN,
                    KeyDeviceCommon.OK to KeyLg.OK,
                    KeyDeviceCommon.BACK to KeyLg.BACK,
                    KeyDeviceCommon.LAUNCH_NETFLIX to KeyLg.LAUNCH_NETFLIX,
                    KeyDeviceCommon.LAUNCH_YOUTUBE to KeyLg.LAUNCH_YOUTUBE,
                    KeyDeviceCommon.LAUNCH_PRIME_VIDEO to  KeyLg. LAUNCH_PRIME_VIDEO,
                    KeyDeviceCommon.LAUNCH_DISPLAY to KeyLg.LAUNCH_DISPLAY,
                ),
                SonyTvRemoteManager::class to mapOf(
                    KeyDeviceCommon.POWER_OFF to KeySony.Power,
                    KeyDeviceCommon.CHANGE_INPUT to KeySony.Input,
                    KeyDeviceCommon.LEFT to KeySony.Left,
                    KeyDeviceCommon.RIGHT to KeySony.Right,
                    KeyDeviceCommon.UP to KeySony.Up,
                    KeyDeviceCommon.DOWN to KeySony.Down,
                    KeyDeviceCommon.OK to KeySony.NumOK,
                    KeyDeviceCommon.BACK to KeySony.Back,
                    KeyDeviceCommon.HOME to KeySony.Home,
                    KeyDeviceCommon.MUTE to KeySony.Mute,
                    KeyDeviceCommon.CH_UP to KeySony.ChannelUp,
                    KeyDeviceCommon.CH_DOWN to KeySony.ChannelDown,
                    KeyDeviceCommon.VL_UP to KeySony.VolumeUp,
                    KeyDeviceCommon.VL_DOWN to KeySony.VolumeDown,
                    KeyDeviceCommon.FAST to KeySony.Forward,
                    KeyDeviceCommon.REWIND to KeySony.Rewind,
                    KeyDeviceCommon.PAUSE to KeySony.Pause,
                    KeyDeviceCommon.PLAY to KeySony.Play,
                    KeyDeviceCommon.NUM_0 to KeySony.Num0,
                    KeyDeviceCommon.NUM_1 to KeySony.Num1,
                    KeyDeviceCommon.NUM_2 to KeySony.Num2,
                    KeyDeviceCommon.NUM_3 to KeySony.Num3,
                    KeyDeviceCommon.NUM_4 to KeySony.Num4,
                    KeyDeviceCommon.NUM_5 to KeySony.Num5,
                    KeyDeviceCommon.NUM_6 to KeySony.Num6,
                    KeyDeviceCommon.NUM_7 to KeySony.Num7,
                    KeyDeviceCommon.NUM_8 to KeySony.Num8,
                    KeyDeviceCommon.NUM_9 to KeySony.Num9,
                    KeyDeviceCommon.LAUNCH_NETFLIX to KeySony.LAUNCH_NETFLIX,
                    KeyDeviceCommon.LAUNCH_YOUTUBE to KeySony.LAUNCH_YOUTUBE,
                    KeyDeviceCommon.LAUNCH_PRIME_VIDEO to KeySony.LAUNCH_PRIME_VIDEO,
                    KeyDeviceCommon.LAUNCH_DISPLAY to KeySony.LAUNCH_DISPLAY,
                ),
                SamsungTVRemoteManager::class to mapOf(
                    KeyDeviceCommon.POWER_OFF to KeySamSung.KEY_POWER,
                    KeyDeviceCommon.HOME to KeySamSung.KEY_HOME,
                    KeyDeviceCommon.MUTE to KeySamSung.KEY_MUTE,
                    KeyDeviceCommon.LEFT to KeySamSung.KEY_LEFT,
                    KeyDeviceCommon.RIGHT to KeySamSung.KEY_RIGHT,
                    KeyDeviceCommon.UP to KeySamSung.KEY_UP,
                    KeyDeviceCommon.DOWN to KeySamSung.KEY_DOWN,
                    KeyDeviceCommon.OK to KeySamSung.KEY_ENTER,
                    KeyDeviceCommon.NUM_0 to KeySamSung.KEY_0,
                    KeyDeviceCommon.NUM_1 to KeySamSung.KEY_1,
                    KeyDeviceCommon.NUM_2 to KeySamSung.KEY_2,
                    KeyDeviceCommon.NUM_3 to KeySamSung.KEY_3,
                    KeyDeviceCommon.NUM_4 to KeySamSung.KEY_4,
                    KeyDeviceCommon.NUM_5 to KeySamSung.KEY_5,
                    KeyDeviceCommon.NUM_6 to KeySamSung.KEY_6,
                    KeyDeviceCommon.NUM_7 to KeySamSung.KEY_7,
                    KeyDeviceCommon.NUM_8 to KeySamSung.KEY_8,
                    KeyDeviceCommon.NUM_9 to KeySamSung.KEY_9,
                    KeyDeviceCommon.MENU to KeySamSung.KEY_MENU,
                    KeyDeviceCommon.BACK to KeySamSung.KEY_RETURN,
                    KeyDeviceCommon.EXIT to KeySamSung.KEY_EXIT,
                    KeyDeviceCommon.INFO to KeySamSung.KEY_INFO,
                    KeyDeviceCommon.VL_UP to KeySamSung.KEY_VOLUP,
                    KeyDeviceCommon.VL_DOWN to KeySamSung.KEY_VOLDOWN,
                    KeyDeviceCommon.CH_UP to KeySamSung.KEY_CHUP,
                    KeyDeviceCommon.CH_DOWN to KeySamSung.KEY_CHDOWN,
                    KeyDeviceCommon.LAUNCH_NETFLIX to KeySamSung.KEYCODE_NETFLIX,
                    KeyDeviceCommon.LAUNCH_YOUTUBE to KeySamSung.KEYCODE_YOUTUBE,
                    KeyDeviceCommon.LAUNCH_PRIME_VIDEO to KeySamSung.KEYCODE_PRIME_VIDEO,
                    KeyDeviceCommon.LAUNCH_DISPLAY to KeySamSung.KEYCODE_DISNEY,
                ),
                PanasonicTvRemoteManager::class to mapOf(
                    KeyDeviceCommon.POWER_OFF to KeyPanasonic.NRC_POWER_ONOFF,
                    KeyDeviceCommon.LEFT to KeyPanasonic.NRC_LEFT_ONOFF,
                    KeyDeviceCommon.RIGHT to KeyPanasonic.NRC_RIGHT_ONOFF,
                    KeyDeviceCommon.UP to KeyPanasonic.NRC_UP_ONOFF,
                    KeyDeviceCommon.DOWN to KeyPanasonic.NRC_DOWN_ONOFF,
                    KeyDeviceCommon.OK to KeyPanasonic.NRC_ENTER_ONOFF,
                    KeyDeviceCommon.MUTE to KeyPanasonic.NRC_MUTE_ONOFF,
                    KeyDeviceCommon.NUM_0 to KeyPanasonic.NRC_D0_ONOFF,
                    KeyDeviceCommon.NUM_1 to KeyPanasonic.NRC_D1_ONOFF,
                    KeyDeviceCommon.NUM_2 to KeyPanasonic.NRC_D2_ONOFF,
                    KeyDeviceCommon.NUM_3 to KeyPanasonic.NRC_D3_ONOFF,
                    KeyDeviceCommon.NUM_4 to KeyPanasonic.NRC_D4_ONOFF,
                    KeyDeviceCommon.NUM_5 to KeyPanasonic.NRC_D5_ONOFF,
                    KeyDeviceCommon.NUM_6 to KeyPanasonic.NRC_D6_ONOFF,
                    KeyDeviceCommon.NUM_7 to KeyPanasonic.NRC_D7_ONOFF,
                    KeyDeviceCommon.NUM_8 to KeyPanasonic.NRC_D8_ONOFF,
                    KeyDeviceCommon.NUM_9 to KeyPanasonic.NRC_D9_ONOFF
                ),
                RokuRemoteManager::class to mapOf(
                    KeyDeviceCommon.HOME to KeyRoku.HOME,
                    KeyDeviceCommon.LEFT to KeyRoku.LEFT,
                    KeyDeviceCommon.RIGHT to KeyRoku.RIGHT,
                    KeyDeviceCommon.UP to KeyRoku.UP,
                    KeyDeviceCommon.DOWN to KeyRoku.DOWN,
                    KeyDeviceCommon.OK to KeyRoku.SELECT,
                    KeyDeviceCommon.PLAY to KeyRoku.PLAY,
                    KeyDeviceCommon.PAUSE to KeyRoku.PLAY,
                    KeyDeviceCommon.REWIND to KeyRoku.REV,
                    KeyDeviceCommon.FAST to KeyRoku.FWD,
                    KeyDeviceCommon.BACK to KeyRoku.BACK,
                    KeyDeviceCommon.LAUNCH_NETFLIX to KeyRoku.LAUNCH_NETFLIX,
                    KeyDeviceCommon.LAUNCH_YOUTUBE to KeyRoku.LAUNCH_YOUTUBE,
                    KeyDeviceCommon.LAUNCH_DISPLAY to KeyRoku.LAUNCH_DISPLAY,
                    KeyDeviceCommon.LAUNCH_PRIME_VIDEO to KeyRoku.LAUNCH_PRIME_VIDEO
                ),
                FireTVAdbManager::class to mapOf(
                    KeyDeviceCommon.LEFT to KeyFireTv.LEFT,
                    KeyDeviceCommon.RIGHT to KeyFireTv.RIGHT,
                    KeyDeviceCommon.UP to KeyFireTv.UP,
                    KeyDeviceCommon.DOWN to KeyFireTv.DOWN,
                    KeyDeviceCommon.OK to KeyFireTv.OK,
                    KeyDeviceCommon.MENU to KeyFireTv.MENU,
                    KeyDeviceCommon.BACK to KeyFireTv.BACK,
                    KeyDeviceCommon.POWER_OFF to KeyFireTv.SLEEP,
                    KeyDeviceCommon.SETTING to KeyFireTv.SETTING,
                    KeyDeviceCommon.FAST to KeyFireTv.FAST_FORWARD,
                    KeyDeviceCommon.REWIND to KeyFireTv.PREVIOUS,
                    KeyDeviceCommon.PAUSE_PLAY to KeyFireTv.PLAY_PAUSE,
                    KeyDeviceCommon.HOME to KeyFireTv.HOME,
                    KeyDeviceCommon.LAUNCH_NETFLIX to KeyFireTv.LAUNCH_NETFLIX,
                    KeyDeviceCommon.LAUNCH_YOUTUBE to KeyFireTv.LAUNCH_YOUTUBE,
                    KeyDeviceCommon.LAUNCH_PRIME_VIDEO to KeyFireTv.LAUNCH_PRIME_VIDEO,
                    KeyDeviceCommon.LAUNCH_DISPLAY to KeyFireTv.LAUNCH_DISNEY
                ),
                WifiFireTVManager::class to mapOf(
                    KeyDeviceCommon.HOME to KeyWifiFireTv.HOME,
                    KeyDeviceCommon.LEFT to KeyWifiFireTv.LEFT,
                    KeyDeviceCommon.RIGHT to KeyWifiFireTv.RIGHT,
                    KeyDeviceCommon.UP to KeyWifiFireTv.UP,
                    KeyDeviceCommon.DOWN to KeyWifiFireTv.DOWN,
                    KeyDeviceCommon.OK to KeyWifiFireTv.SELECT,
                    KeyDeviceCommon.MENU to KeyWifiFireTv.MENU,
                    KeyDeviceCommon.BACK to KeyWifiFireTv.BACK,
                    KeyDeviceCommon.POWER_OFF to KeyWifiFireTv.SLEEP,
                    KeyDeviceCommon.SETTING to KeyWifiFireTv.SETTING,
                    KeyDeviceCommon.FAST to KeyWifiFireTv.FORWARD_MEDIA,
                    KeyDeviceCommon.REWIND to KeyWifiFireTv.PREV_MEDIA,
                    KeyDeviceCommon.PAUSE_PLAY to KeyWifiFireTv.PLAY_MEDIA,
                    KeyDeviceCommon.LAUNCH_NETFLIX to KeyWifiFireTv.LAUNCH_NETFLIX,
                    KeyDeviceCommon.LAUNCH_YOUTUBE to KeyWifiFireTv.LAUNCH_YOUTUBE,
                    KeyDeviceCommon.LAUNCH_PRIME_VIDEO to KeyWifiFireTv.LAUNCH_AMAZON_PRIME,
                    KeyDeviceCommon.LAUNCH_DISPLAY to KeyWifiFireTv.LAUNCH_DISNEY
                ),
                TCLTVManager::class to mapOf(
                    KeyDeviceCommon.POWER_OFF to TCLKey.Power,
                    KeyDeviceCommon.LEFT to TCLKey.Left,
                    KeyDeviceCommon.RIGHT to TCLKey.Right,
                    KeyDeviceCommon.UP to TCLKey.Up,
                    KeyDeviceCommon.DOWN to TCLKey.Down,
                    KeyDeviceCommon.OK to TCLKey.Ok,
                    KeyDeviceCommon.VL_DOWN to TCLKey.VolumeDown,
                    KeyDeviceCommon.VL_UP to TCLKey.VolumeUp,
                    KeyDeviceCommon.CH_UP to TCLKey.ChannelUp,
                    KeyDeviceCommon.CH_DOWN to TCLKey.ChannelDown,
                    KeyDeviceCommon.HOME to TCLKey.Home,
                    KeyDeviceCommon.BACK to TCLKey.Back,
                    KeyDeviceCommon.INFO to TCLKey.InfoWindow,
                    KeyDeviceCommon.MUTE to TCLKey.Mute,
                    KeyDeviceCommon.MENU to TCLKey.MainMenu,

                    KeyDeviceCommon.NUM_0 to TCLKey.Zero,
                    KeyDeviceCommon.NUM_1 to TCLKey.One,
                    KeyDeviceCommon.NUM_2 to TCLKey.Two,
                    KeyDeviceCommon.NUM_3 to TCLKey.Three,
                    KeyDeviceCommon.NUM_4 to TCLKey.Four,
                    KeyDeviceCommon.NUM_5 to TCLKey.Five,
                    KeyDeviceCommon.NUM_6 to TCLKey.Six,
                    KeyDeviceCommon.NUM_7 to TCLKey.Seven,
                    KeyDeviceCommon.NUM_8 to TCLKey.Eight,
                    KeyDeviceCommon.NUM_9 to TCLKey.Nine,

                    KeyDeviceCommon.LAUNCH_NETFLIX to TCLKey.Netflix,
                    KeyDeviceCommon.LAUNCH_YOUTUBE to TCLKey.Youtube,
                    KeyDeviceCommon.LAUNCH_DISPLAY to TCLKey.Display
                ),
                VizioTVManager::class to mapOf(
                    KeyDeviceCommon.LEFT to VizioKey.LEFT,
                    KeyDeviceCommon.RIGHT to VizioKey.RIGHT,
                    KeyDeviceCommon.UP to VizioKey.UP,
                    KeyDeviceCommon.DOWN to VizioKey.DOWN,
                    KeyDeviceCommon.OK to VizioKey.SELECT,
                    KeyDeviceCommon.POWER_OFF to VizioKey.POWER_OFF,
                    KeyDeviceCommon.HOME to VizioKey.HOME,
                    KeyDeviceCommon.BACK to VizioKey.BACK,
                    KeyDeviceCommon.MUTE to VizioKey.MUTE_OFF,
                    KeyDeviceCommon.CH_UP to VizioKey.CHANNEL_UP,
                    KeyDeviceCommon.CH_DOWN to VizioKey.CHANNEL_DOWN,
                    KeyDeviceCommon.VL_UP to VizioKey.VOL_UP,
                    KeyDeviceCommon.VL_DOWN to VizioKey.VOL_DOWN,
                ),
                AndroidTVManager::class to mapOf(
                    KeyDeviceCommon.LEFT to RemoteKeyCode.KEYCODE_DPAD_LEFT,
                    KeyDeviceCommon.RIGHT to RemoteKeyCode.KEYCODE_DPAD_RIGHT,
                    KeyDeviceCommon.UP to RemoteKeyCode.KEYCODE_DPAD_UP,
                    KeyDeviceCommon.DOWN to RemoteKeyCode.KEYCODE_DPAD_DOWN,
                    KeyDeviceCommon.OK to RemoteKeyCode.KEYCODE_DPAD_CENTER,
                    KeyDeviceCommon.NUM_1 to RemoteKeyCode.KEYCODE_NUMPAD_1,
                    KeyDeviceCommon.NUM_2 to RemoteKeyCode.KEYCODE_NUMPAD_2,
                    KeyDeviceCommon.NUM_3 to RemoteKeyCode.KEYCODE_NUMPAD_3,
                    KeyDeviceCommon.NUM_4 to RemoteKeyCode.KEYCODE_NUMPAD_4,
                    KeyDeviceCommon.NUM_5 to RemoteKeyCode.KEYCODE_NUMPAD_5,
                    KeyDeviceCommon.NUM_6 to RemoteKeyCode.KEYCODE_NUMPAD_6,
                    KeyDeviceCommon.NUM_7 to RemoteKeyCode.KEYCODE_NUMPAD_7,
                    KeyDeviceCommon.NUM_8 to RemoteKeyCode.KEYCODE_NUMPAD_8,
                    KeyDeviceCommon.NUM_9 to RemoteKeyCode.KEYCODE_NUMPAD_9,
                    KeyDeviceCommon.NUM_0 to RemoteKeyCode.KEYCODE_NUMPAD_0,
                ),

                )
        }
    }
    /**
     * Returns the same shared table on every call instead of building a new one.
     */
    fun getKeyMaps(): Map<KClass<out TvRemoteManager>, Map<KeyDeviceCommon, Enum<*>>> {
        // The declared return type is a read-only Map, so callers holding this reference cannot
        // add entries through it.
        return keyMaps;
    }
    /**
     * Returns null when the controller holds no manager, which the brand checks treat as no match
     * and sendKey reports as a disconnect.
     */
    fun getCurrentManagerClass(): KClass<out TvRemoteManager>? {
        // javaClass gives the exact runtime class, so a subclass of a listed manager yields its
        // own KClass and matches no outer key of the table.
        return TvRemoteController.instance.getManager()?.javaClass?.kotlin;
    }

    /**
     * True only while the connected manager's exact class is AndroidTVManager; with no manager the
     * null class compares unequal and the result is false.
     */
    fun isAndroidTv(): Boolean {
        // Uses class equality rather than an is check, so subclasses of AndroidTVManager do not
        // count.
        return getCurrentManagerClass() == AndroidTVManager::class
    }

    /**
     * Matches only the ADB-based Fire TV manager; a WifiFireTVManager connection returns false
     * here and is covered by isWifiFireTv.
     */
    fun isFireTvAdb(): Boolean {
        // Exact class equality, the same rule the other brand checks follow.
        return getCurrentManagerClass() == FireTVAdbManager::class
    }

    /**
     * Compares exact classes; see isLgManagerActive for the variant that also accepts subclasses.
     */
    fun isLgTv(): Boolean {
        // With no manager connected the left side is null, so this returns false.
        return getCurrentManagerClass() == LgTVRemoteManager::class
    }

    /**
     * keyCode is compared with the brand-specific values of the table, not with KeyDeviceCommon
     * keys, so callers must pass the already mapped brand enum value.
     */
    fun isKeyUnsupported(keyCode: Any): Boolean {
        // Without a connected manager no key is reported as unsupported.
        val concrete = getCurrentManagerClass() ?: return false
        // A connected manager whose class has no entry in the table makes every key count as
        // unsupported.
        val map = getKeyMaps()[concrete] as? Map<*, *> ?: return true
        // containsValue scans the brand's values, so on Roku passing KeyRoku.PLAY finds a match
        // and the method returns false, while passing KeyDeviceCommon.PLAY matches nothing and
        // returns true.
        val keyValue = map.containsValue(keyCode)
        // Inverted because the method reports absence from the brand's map.
        return !keyValue
    }

      /**
       * Equality against PanasonicTvRemoteManager's exact class; false when no manager is
       * connected.
       */
      fun isPanasonicTv(): Boolean {
        // The Panasonic table covers power, arrows, OK, mute and digits only, so other common keys
        // sent to this brand resolve to unsupported in sendKey.
        return getCurrentManagerClass() == PanasonicTvRemoteManager::class
    }

   /**
    * True only for the exact RokuRemoteManager class of the current manager.
    */
   fun isRokuTv(): Boolean {
        // Roku's table has no power, mute, volume or digit entries, so sendKey reports those as
        // unsupported for this brand.
        return getCurrentManagerClass() == RokuRemoteManager::class
    }

   /**
    * True only for the exact SamsungTVRemoteManager class of the current manager.
    */
   fun isSamsungTv(): Boolean {
        // Class equality, so false when the manager is absent or of any other class.
        return getCurrentManagerClass() == SamsungTVRemoteManager::class
    }

   /**
    * True only for the exact SonyTvRemoteManager class of the current manager.
    */
   fun isSonyTv() : Boolean {
        // Compares the runtime class obtained through getCurrentManagerClass.
        return getCurrentManagerClass() == SonyTvRemoteManager::class
    }

    /**
     * Unlike isLgTv, this reads the manager object directly and uses an is check, so it is also
     * true for subclasses of LgTVRemoteManager.
     */
    fun isLgManagerActive(): Boolean {
        // A null manager fails the is check, so the result is false when nothing is connected.
        return (TvRemoteController.instance.getManager() is LgTVRemoteManager)
    }

     /**
      * True only for the exact TCLTVManager class of the current manager.
      */
     fun isTclTv(): Boolean {
        // Exact class equality, the same rule as the other brand checks.
        return getCurrentManagerClass() == TCLTVManager::class
    }

    /**
     * True only for the exact VizioTVManager class of the current manager.
     */
    fun isVizioTv(): Boolean {

        // Vizio's table lacks digits and app-launch keys, so those common keys resolve to
        // unsupported for this brand.
        return getCurrentManagerClass() == VizioTVManager::class
    }
   /**
    * Matches only the Wi-Fi Fire TV manager, distinct from the ADB one checked in isFireTvAdb.
    */
   fun isWifiFireTv(): Boolean {
        // Exact class equality; false with no manager connected.
        return getCurrentManagerClass() == WifiFireTVManager::class
    }

     /**
      * Resolves a common key for the connected brand and sends it, or dispatches a status value
      * instead; it never throws for an unmapped key.
      */
     fun sendKey(keyDeviceCommon: KeyDeviceCommon){
        // The global controller supplies the manager lookup, the feedback call and both send paths
        // used below.
        val controller = TvRemoteController.instance
        // Runs before any lookup, so the user gets feedback even when the press ends as
        // disconnected or unsupported.
        controller.vibrate()
        // Resolving the class first separates the no-manager case from the unsupported-key case
        // below.
        val manager = getCurrentManagerClass() ?: run {
            // With no manager connected the press becomes a DISCONNECT status rather than a key.
            controller.dispatchKey(TvSateSendKey.DISCONNECT);
            // Returns early, so no lookup or send happens without a manager.
            return
        }
        // Two-level lookup: a manager class with no table and a brand table without this key both
        // produce null and fall into the same branch, for example LAUNCH_NETFLIX on Android TV.
        val mappedKey = getKeyMaps()[manager]?.get(keyDeviceCommon) ?: run {
            // Reports NOT_SUPPORT through the same dispatch channel used for DISCONNECT above.
            controller.dispatchKey(TvSateSendKey.NOT_SUPPORT);
            // Returns early, so the when below only ever sees a non-null mapped key.
            return
        }
        // The branch is chosen on the common key, not on the brand value, so every brand shares
        // the same split between app launches and button presses.
        when (keyDeviceCommon) {
            // The four launch keys go to the app path even when a brand maps one to a differently
            // named value, as Samsung's LAUNCH_DISPLAY maps to KEYCODE_DISNEY.
            KeyDeviceCommon.LAUNCH_DISPLAY, KeyDeviceCommon.LAUNCH_NETFLIX,
            KeyDeviceCommon.LAUNCH_YOUTUBE, KeyDeviceCommon.LAUNCH_PRIME_VIDEO  -> {
                // Receives the brand enum value typed as Enum<*>, so the same call serves every
                // brand.
                controller.sendKeyApp(mappedKey)
            }
            else -> {
                // Every other mapped key, such as Roku PAUSE resolving to KeyRoku.PLAY, is sent as
                // an ordinary button press.
                controller.sendKeyButton(mappedKey)
            }
        }
    }
}
