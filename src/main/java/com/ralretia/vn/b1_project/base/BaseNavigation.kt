package com.ralretia.vn.b1_project.base

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

abstract class BaseNavigation {

    abstract fun getFragment(): BaseFragment<*, *>

    /**
     * Returns null, not an exception, when the fragment is detached or has no controller. Every
     * caller uses ?., so navigation then does nothing.
     */
    fun getNavController(): NavController? {
        return try {
            if(getFragment().activity != null && getFragment().isAdded)
                getFragment().findNavController()
            else {
                null
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            null
        }
    }

    private fun getCurrentDestination(): NavDestination? {
        // Lấy getNavController của fragment hiện tại và trả về currentDestination nếu getNavController hợp lệ, nếu không trả về null
        return getNavController()?.currentDestination
    }
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * destId must be the destination id of this fragment. Navigation happens only while it is the
     * current destination, which blocks a double navigation from repeated taps. With
     * dependOnResume false, the lifecycle state is ignored.
     */
    fun navigateTo(destId: Int, direction: NavDirections, navOptions: NavOptions? = null, dependOnResume: Boolean = true) {
        if (!dependOnResume) {
            performNavigation(this, destId, direction, navOptions)
        } else if (getFragment().lifecycle.currentState != Lifecycle.State.RESUMED) {
            // Xóa LifecycleObserver trước đó nếu tồn tại
            lifecycleObserver?.let {getFragment().lifecycle.removeObserver(it)}
            // Chỉ khi đích hiện tại vẫn là fragment này, ta đăng ký một LifecycleObserver để điều hướng khi fragment trở lại trạng thái RESUMED
            if (getCurrentDestination()?.id != destId) return
            // This observer removes itself on the first onResume, so the deferred navigation fires
            // once.
            lifecycleObserver = object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        super.onResume(owner)
                        getFragment().lifecycle.removeObserver(this)
                        performNavigation(this@BaseNavigation, destId, direction, navOptions)
                    }
                }
            getFragment().lifecycle.addObserver(lifecycleObserver!!)
            // Navigation is also tried at once. When the destination really changes, the pending
            // observer is removed so onResume does not navigate again.
            performNavigation(this, destId, direction, navOptions) {
                lifecycleObserver?.let {getFragment().lifecycle.removeObserver(it)}
            }
        } else {
            performNavigation(this, destId, direction, navOptions)
        }
    }

    fun navigateUp() {
        getNavController()?.navigateUp()
    }

    fun popBackStack(destId: Int, boolean: Boolean) {
        getNavController()?.popBackStack(destId,boolean)
    }


    companion object {
        /**
         * Does nothing when the controller is null or the current destination is not destId.
         */
        private fun performNavigation(navigation: BaseNavigation, destId: Int, direction: NavDirections, navOptions: NavOptions?, executeNavigate: () -> Unit = { }) {
            navigation.getNavController()?.let {
                // Thực hiện điều hướng khi đích hiện tại là fragment đang hiện tại
                if (navigation.getCurrentDestination()?.id == destId) {
                    val navigationListener = object : NavController.OnDestinationChangedListener {
                        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                            // The listener is called as soon as it is added, with the current
                            // destination (destId). That call is skipped, so executeNavigate runs
                            // only after a real change.
                            if (destination.id != destId) {
                                navigation.getNavController()?.removeOnDestinationChangedListener(this)
                                executeNavigate.invoke()
                            }
                        }
                    }
                    // Theo dõi sự thay đổi điểm điều hướng, gỡ bỏ theo dõi này khi điều hướng hoàn tất
                    navigation.getNavController()?.addOnDestinationChangedListener(navigationListener)
                    navigation.getNavController()?.navigate(direction, navOptions)
                }
            }
        }
    }
}
