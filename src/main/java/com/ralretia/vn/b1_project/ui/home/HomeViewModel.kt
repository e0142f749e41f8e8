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
    val selectedTabId = MutableLiveData(0)
    /**
     * Snapshot of the controller state at creation; nothing in this class updates it afterwards.
     */
    val connectStateLiveData = MutableLiveData(TvRemoteController.instance.getConnectState())
    /**
     * The handlers start as no-ops, so invoking one before it is assigned does nothing. Each
     * assignment replaces the previous handler; only one is kept.
     */
    var numberClickAction: () -> Unit = {}
    var loadAndShowNativeAction: () -> Unit = {}
    var sendKeyAction: (KeyDeviceCommon) -> Unit = {}
    var sendTextAction: (String) -> Unit = {}
    var mouseClickAction: () -> Unit = {}
    var mouseMoveAction: (dx: Double, dy: Double) -> Unit = { _, _ -> }
    var mouseScrollAction: (dx: Double, dy: Double) -> Unit = { _, _ -> }
}
