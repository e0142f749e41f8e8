/*
 * Has no members of its own. Hilt creates this ControllerViewModel subclass for
 * ControllerVizioFragment.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.vizio

import com.ralretia.vn.b1_project.ui.home.remote.controller.ControllerViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ControllerVizioFragmentViewModel @Inject constructor() : ControllerViewModel()
