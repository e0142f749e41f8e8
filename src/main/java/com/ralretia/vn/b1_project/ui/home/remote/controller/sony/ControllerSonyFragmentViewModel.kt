/*
 * Has no members beyond ControllerViewModel. Its empty @Inject constructor lets Hilt create it for
 * ControllerSonyFragment.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.sony

import com.ralretia.vn.b1_project.ui.home.remote.controller.ControllerViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ControllerSonyFragmentViewModel @Inject constructor() : ControllerViewModel()
