/*
 * Adds nothing to ControllerViewModel. Its empty @Inject constructor only lets Hilt build it
 * through viewModels().
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.lg

import com.ralretia.vn.b1_project.ui.home.remote.controller.ControllerViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ControllerLGFragmentViewModel @Inject constructor() : ControllerViewModel()
