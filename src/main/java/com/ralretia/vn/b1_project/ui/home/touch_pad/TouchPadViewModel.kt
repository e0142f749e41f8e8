/*
 * An empty BaseViewModel subclass. The touch pad binds it to its layout but sends everything
 * through homeViewModel.
 */
package com.ralretia.vn.b1_project.ui.home.touch_pad

import com.ralretia.vn.b1_project.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TouchPadViewModel @Inject constructor() : BaseViewModel()
