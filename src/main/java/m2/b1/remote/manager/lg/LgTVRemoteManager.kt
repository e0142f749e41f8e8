/*
 * Turns the app's own key values into calls on the Connect SDK capabilities of one connected
 * device, and reports each outcome through a single stored callback. sendKeyEvent and
 * sendKeyCommand cast the key to KeyLg, store the caller's callback in onResult and then call the
 * matching capability. Replies come back either through responseListenerLg or through this class's
 * own app-launch listener methods, and both of them invoke onResult. Because onResult is
 * overwritten on every call, a late reply to an earlier command is delivered to whichever callback
 * was stored most recently. If the device lacks a capability, the action is skipped and no result
 * is reported.
 */
package m2.b1.remote.manager.lg

import android.content.Context
import com.connectsdk.core.AppInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MouseControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import m2.b1.remote.key.lg.KeyLg
import m2.b1.remote.manager.TvRemoteManager
import m2.b1.remote.model.TvSateSendKey

/**
 * Besides extending TvRemoteManager, the class implements Launcher.AppLaunchListener itself, so
 * app launches report back through its onSuccess and onError at the end.
 */
class LgTVRemoteManager(val context: Context, val connectableDevice: ConnectableDevice) : TvRemoteManager(context, "LG", connectableDevice), Launcher.AppLaunchListener {

    /**
     * Each of these getters asks the device for the capability on every call and can yield null,
     * which is why every use goes through a safe call.
     */
    private fun getKeyControl() = connectableDevice.getCapability(KeyControl::class.java)

    private fun getMediaControl() = connectableDevice.getCapability(MediaControl::class.java)

    private fun getMouseControl() = connectableDevice.getCapability(MouseControl::class.java)

    private fun getTextInputControl() = connectableDevice.getCapability(TextInputControl::class.java)

    private fun getVolumeControl() = connectableDevice.getCapability(VolumeControl::class.java)

    private fun getTvControl() = connectableDevice.getCapability(TVControl::class.java)

    private fun getPowerControl() = connectableDevice.getCapability(PowerControl::class.java)

    private fun getLauncher() = connectableDevice.getCapability(Launcher::class.java)

    init {
        // Connecting the mouse once at construction lets the later move, scroll and click calls
        // use it; without MouseControl nothing happens here.
        getMouseControl()?.connectMouse()
    }

    /**
     * Shared by all key commands; it reads onResult when the reply arrives, not when the command
     * was sent.
     */
    private val responseListenerLg = object : ResponseListener<Any> {
        override fun onError(error: ServiceCommandError?) {
            onResult.invoke(TvSateSendKey.SEND_ERROR)
        }

        override fun onSuccess(`object`: Any?) {
            onResult.invoke(TvSateSendKey.SEND_SUCCESS)
        }
    }
    /**
     * Starts as a no-op, so replies that arrive before any send call are dropped.
     */
    var onResult: (TvSateSendKey) -> Unit = {}

    //startPairing
    override suspend fun startPairing() {}

    //stopPairing
    override suspend fun stopPairing() {
        // Stopping pairing here performs a mouse click on the TV.
        getMouseControl()?.click()
    }

    /**
     * onApps runs only when the list arrives non-null; on error, onApps is never called.
     */
    fun requestAppListLg(onApps: (List<AppInfo>) -> Unit) {
        getLauncher()?.getAppList(object : Launcher.AppListListener {
            override fun onSuccess(appList: List<AppInfo>?) {
                appList?.let { onApps.invoke(it) }
            }

            override fun onError(error: ServiceCommandError?) {
            }
        })
    }

    /**
     * A keyCode that is not a KeyLg returns at once without replacing onResult; for example,
     * passing an Int leaves the previous callback in place.
     */
    override suspend fun sendKeyEvent(keyCode: Any, callback: (TvSateSendKey) -> Unit) {
        (keyCode as? KeyLg)?.let { key ->
            onResult = callback
            when (key) {
                KeyLg.NUM_0 -> sendKeyCode(KeyControl.KeyCode.NUM_0)
                KeyLg.NUM_1 -> sendKeyCode(KeyControl.KeyCode.NUM_1)
                KeyLg.NUM_2 -> sendKeyCode(KeyControl.KeyCode.NUM_2)
                KeyLg.NUM_3 -> sendKeyCode(KeyControl.KeyCode.NUM_3)
                KeyLg.NUM_4 -> sendKeyCode(KeyControl.KeyCode.NUM_4)
                KeyLg.NUM_5 -> sendKeyCode(KeyControl.KeyCode.NUM_5)
                KeyLg.NUM_6 -> sendKeyCode(KeyControl.KeyCode.NUM_6)
                KeyLg.NUM_7 -> sendKeyCode(KeyControl.KeyCode.NUM_7)
                KeyLg.NUM_8 -> sendKeyCode(KeyControl.KeyCode.NUM_8)
                KeyLg.NUM_9 -> sendKeyCode(KeyControl.KeyCode.NUM_9)
                KeyLg.DASH -> sendKeyCode(KeyControl.KeyCode.DASH)
                KeyLg.ENTER -> sendKeyCode(KeyControl.KeyCode.ENTER)

                KeyLg.DOWN -> getKeyControl()?.down(responseListenerLg)
                KeyLg.UP -> getKeyControl()?.up(responseListenerLg)
                KeyLg.RIGHT -> getKeyControl()?.right(responseListenerLg)
                KeyLg.LEFT -> getKeyControl()?.left(responseListenerLg)
                // OK and ENTER both send the ENTER key code.
                KeyLg.OK -> sendKeyCode(KeyControl.KeyCode.ENTER)
                KeyLg.BACK -> getKeyControl()?.back(responseListenerLg)
                KeyLg.HOME -> getKeyControl()?.home(responseListenerLg)
                KeyLg.VOLUME_UP -> getVolumeControl()?.volumeUp(responseListenerLg)
                KeyLg.VOLUME_DOWN -> getVolumeControl()?.volumeDown(responseListenerLg)
                KeyLg.UN_MUTE -> getVolumeControl()?.setMute(false, responseListenerLg)
                KeyLg.MUTE -> getVolumeControl()?.setMute(true, responseListenerLg)

                KeyLg.MEDIA_CONTROL_NEXT -> getMediaControl()?.next(responseListenerLg)
                KeyLg.MEDIA_CONTROL_PREV -> getMediaControl()?.previous(responseListenerLg)
                KeyLg.MEDIA_CONTROL_PAUSE -> getMediaControl()?.pause(responseListenerLg)
                KeyLg.MEDIA_CONTROL_PLAY -> getMediaControl()?.play(responseListenerLg)
                KeyLg.MEDIA_CONTROL_REWIND -> getMediaControl()?.rewind(responseListenerLg)
                KeyLg.MEDIA_CONTROL_FAST -> getMediaControl()?.fastForward(responseListenerLg)
                KeyLg.MEDIA_CONTROL_STOP -> getMediaControl()?.stop(responseListenerLg)

                KeyLg.CHANNEL_UP -> getTvControl()?.channelUp(responseListenerLg)
                KeyLg.CHANNEL_DOWN -> getTvControl()?.channelDown(responseListenerLg)

                KeyLg.POWER_OFF -> getPowerControl()?.powerOff(responseListenerLg)

                // click and sendDelete take no listener, so the stored callback is not invoked for
                // CLICK_MOUSE or DELETE.
                KeyLg.CLICK_MOUSE -> getMouseControl()?.click()
                KeyLg.DELETE -> {
                    getTextInputControl()?.sendDelete()
                }
                else -> {}
            }
        }
    }

    /**
     * Same cast-and-store pattern as sendKeyEvent, but each launch reports back through this
     * class's onSuccess or onError rather than responseListenerLg.
     */
    override suspend fun sendKeyCommand(keyCode: Any, callback: (TvSateSendKey) -> Unit) {
        (keyCode as? KeyLg)?.let { keyCode ->
            onResult = callback
            when (keyCode) {
                KeyLg.LAUNCH_APP_STORE -> launchAppStore()
                KeyLg.LAUNCH_NETFLIX -> launchNetflix()
                KeyLg.LAUNCH_YOUTUBE -> launchYouTube()
                KeyLg.LAUNCH_DISPLAY -> launchDisplay()
                KeyLg.LAUNCH_PRIME_VIDEO -> launchPrimeVideo()
                else -> {}
            }
        }
    }

    override suspend fun sendTextKey(text: String, callback: (TvSateSendKey) -> Unit) {
        // Text is sent without a listener, so callback receives no result for text input.
        getTextInputControl()?.sendText(text)
    }

    override suspend fun sendMove(dX: Double, dY: Double) {
        // Relative pointer deltas are forwarded unchanged and rely on the mouse connection opened
        // in init.
        getMouseControl()?.move(dX, dY)
    }

    override suspend fun sendScroll(dX: Double, dY: Double) {
        getMouseControl()?.scroll(dX, dY)
    }

    private fun launchNetflix() {
        // The fixed content id is passed as is to the launcher's Netflix call.
        val id = "70217913"
        getLauncher()?.launchNetflix(id, this)
    }

    private fun launchAppStore() {
        val appId = "redbox"
        getLauncher()?.launchAppStore(appId, this)
    }

    private fun launchYouTube() {
        val id = "eRsGyueVLvQ"
        getLauncher()?.launchYouTube(id, this)
    }

    private fun launchPrimeVideo() {
        // The app is launched by a fixed id string, with this object as the listener.
        getLauncher()?.launchApp("amazon", this)
    }

    private fun launchDisplay() {
        getLauncher()?.launchApp("DTV", this)
    }

    //sendKeyCode
    private fun sendKeyCode(keyCode: KeyControl.KeyCode) {
        // Every numeric, DASH, ENTER and OK key is routed through this helper to the shared
        // response listener.
        getKeyControl()?.sendKeyCode(keyCode, responseListenerLg)
    }

    /**
     * The LaunchSession is ignored; only success is reported.
     */
    override fun onSuccess(`object`: LaunchSession?) {
        onResult.invoke(TvSateSendKey.SEND_SUCCESS)
    }

    override fun onError(error: ServiceCommandError?) {
        onResult.invoke(TvSateSendKey.SEND_ERROR)
    }
}
