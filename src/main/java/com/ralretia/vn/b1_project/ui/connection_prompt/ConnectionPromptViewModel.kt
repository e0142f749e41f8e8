/*
 * Hilt-injectable view model that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt

import com.ralretia.vn.b1_project.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConnectionPromptViewModel @Inject constructor() : BaseViewModel()
