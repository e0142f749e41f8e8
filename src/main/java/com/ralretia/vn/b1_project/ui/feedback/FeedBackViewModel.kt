/*
 * Hilt-injected view model for the feedback screen that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.b1_project.ui.feedback

import com.ralretia.vn.b1_project.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedBackViewModel @Inject constructor() : BaseViewModel()
