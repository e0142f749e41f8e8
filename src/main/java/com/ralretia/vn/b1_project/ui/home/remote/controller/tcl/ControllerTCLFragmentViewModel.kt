/*
 * An empty ControllerViewModel subclass. Hilt builds it with no arguments for
 * ControllerTCLFragment's viewModels() delegate.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.tcl

import com.ralretia.vn.b1_project.ui.home.remote.controller.ControllerViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ControllerTCLFragmentViewModel @Inject constructor() : ControllerViewModel()
