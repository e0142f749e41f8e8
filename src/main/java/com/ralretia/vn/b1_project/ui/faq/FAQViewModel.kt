/*
 * Hilt-injected view model for the FAQ screen that adds nothing to BaseViewModel.
 */
package com.ralretia.vn.b1_project.ui.faq

import com.ralretia.vn.b1_project.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FAQViewModel @Inject constructor() : BaseViewModel()
