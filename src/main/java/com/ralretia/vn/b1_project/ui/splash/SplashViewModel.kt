package com.ralretia.vn.b1_project.ui.splash

import com.ralretia.vn.b1_project.base.BaseViewModel
import com.ralretia.vn.data.repositories.dummy.DummyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds it with the app's repository, as SplashViewModelFactory does.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    val dummyRepository: DummyRepository
) : BaseViewModel()
