package com.ralretia.vn.b1_project.base;

import androidx.lifecycle.ViewModel;

/**
 * Shared base for view models; adds nothing to ViewModel itself.
 */
public class BaseViewModel extends ViewModel {
    public BaseViewModel() {
    }
}
