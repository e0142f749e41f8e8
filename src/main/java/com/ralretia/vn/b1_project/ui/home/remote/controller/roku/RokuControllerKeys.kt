package com.ralretia.vn.b1_project.ui.home.remote.controller.roku

import android.view.View
import com.ralretia.vn.b1_project.databinding.RokuControllerFragmentBinding
import m2.b1.remote.model.KeyDeviceCommon

/**
 * The key of each button of fragment_controller_roku, which the Roku and Fire TV controllers share.
 * The binding's field names are not the buttons they hold: RemoteControlBinding fills them in the
 * order of the layout's ids (btnBack, btnDown, btnExit, btnFast, btnHome, btnLeft, btnNumber, btnOK,
 * btnPausePlay, btnPowerOff, btnPrev, btnRight, btnUp). leftButton (btnNumber) sends no key.
 * [playKey] is the brand's play/pause key.
 */
fun RokuControllerFragmentBinding.controllerKeys(playKey: KeyDeviceCommon): Map<View, KeyDeviceCommon> =
    mapOf(
        backButton to KeyDeviceCommon.BACK,
        channelDownButton to KeyDeviceCommon.DOWN,
        channelUpButton to KeyDeviceCommon.EXIT,
        downButton to KeyDeviceCommon.FAST,
        exitButton to KeyDeviceCommon.HOME,
        homeButton to KeyDeviceCommon.LEFT,
        muteButton to KeyDeviceCommon.OK,
        okButton to playKey,
        powerButton to KeyDeviceCommon.POWER_OFF,
        rightButton to KeyDeviceCommon.REWIND,
        settingButton to KeyDeviceCommon.RIGHT,
        upButton to KeyDeviceCommon.UP
    )
