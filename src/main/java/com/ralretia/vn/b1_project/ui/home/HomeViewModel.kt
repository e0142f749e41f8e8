package com.ralretia.vn.b1_project.ui.home

import androidx.lifecycle.MutableLiveData
import com.ralretia.vn.b1_project.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.KeyDeviceCommon
import m2.b1.remote.model.TvSateConnect

@HiltViewModel
class HomeViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Pager position, starting at the first page.
     */
    private val selectedTab = MutableLiveData(0)
    /**
     * Snapshot of the controller state at creation; nothing in this class updates it afterwards.
     */
    private val connectionState = MutableLiveData(TvRemoteController.instance.getConnectState())
    /**
     * The handlers start as no-ops, so calling a getter's result before its setter runs does
     * nothing. Each setter replaces the previous handler; only one is kept.
     */
    private var numberClickAction: () -> Unit = {}
    private var loadAndShowNativeAction: () -> Unit = {}
    private var sendKeyAction: (KeyDeviceCommon) -> Unit = {}
    private var sendTextAction: (String) -> Unit = {}
    private var mouseClickAction: () -> Unit = {}
    private var mouseMoveAction: (dx: Double, dy: Double) -> Unit = { _, _ -> }
    private var mouseScrollAction: (dx: Double, dy: Double) -> Unit = { _, _ -> }

    fun setNumberClickAction(action: () -> Unit) {
        this.numberClickAction = action
    }

    fun setLoadAndShowNativeAction(action: () -> Unit) {
        this.loadAndShowNativeAction = action
    }

    fun setMouseClickAction(action: () -> Unit) {
        this.mouseClickAction = action
    }

    fun setMouseMoveAction(action: (dx: Double, dy: Double) -> Unit) {
        this.mouseMoveAction = action
    }

    fun setMouseScrollAction(action: (dx: Double, dy: Double) -> Unit) {
        this.mouseScrollAction = action
    }

    fun setSendKeyAction(action: (KeyDeviceCommon) -> Unit) {
        this.sendKeyAction = action
    }

    fun setSendTextAction(action: (String) -> Unit) {
        this.sendTextAction = action
    }

    fun getNumberClickAction() = numberClickAction

    fun getLoadAndShowNativeAction() = loadAndShowNativeAction

    fun getMouseClickAction() = mouseClickAction

    fun getMouseMoveAction() = mouseMoveAction

    fun getMouseScrollAction() = mouseScrollAction

    fun getSendKeyAction() = sendKeyAction

    fun getSendTextAction() = sendTextAction

    fun getSelectedTab(): MutableLiveData<Int> {
        return selectedTab
    }

    fun getConnectionState(): MutableLiveData<TvSateConnect> {
        return connectionState
    }
}
