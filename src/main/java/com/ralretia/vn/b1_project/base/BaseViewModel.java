package com.ralretia.vn.b1_project.base;

import androidx.lifecycle.g1_2;

/**
 * Shared base for view models; adds nothing to g1_2 itself.
 */
public class BaseViewModel extends g1_2 {
    public BaseViewModel() {
    }
}
