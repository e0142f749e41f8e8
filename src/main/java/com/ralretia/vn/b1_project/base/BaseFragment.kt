/*
 * Base fragment built on data binding, with its own back handling and screen timing. It inflates
 * the layout from getLayoutId into binding, then runs initListener, onViewCreatedExtra and
 * observersData in that order. Back presses go to navigation.navigateUp unless a child fragment
 * claims them. The time between resume and pause is logged through Tracking.
 */
package com.ralretia.vn.b1_project.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hjq.language.MultiLanguages
import com.ralretia.vn.b1_project.utils.tracking.Tracking

abstract class BaseFragment<V : ViewDataBinding, N : BaseNavigation> : Fragment() {
    /**
     * Set in onCreateView, so reading it earlier throws; after onDestroyView it still holds the
     * old view's binding.
     */
    lateinit var binding: V
    private var resumeTime: Long = 0

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract val navigation: N

    open fun isBackHandledByChild(): Boolean = false

    open fun initListener() {}
    open fun onViewCreatedExtra() {}
    open fun observersData() {}

    abstract fun getTrackingName(): String?

    fun getResumeTime(): Long =  resumeTime
    fun setResumeTime(value: Long){
        resumeTime = value
    }

    private var backPressEnabled: Boolean = true

    open fun setBackPressEnabled(enabled: Boolean) {
        this.backPressEnabled = enabled
    }

    open fun isBackPressEnabled(): Boolean {
        return backPressEnabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        MultiLanguages.a(context)
        if (isBackPressEnabled()) {
            // This is registered only if back press is enabled at attach time, so a later call to
            // setBackPressEnabled neither adds nor removes it. Passing the fragment as owner
            // removes the callback when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!isBackHandledByChild()) {
                        navigation.navigateUp()
                    }
                }
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MultiLanguages.q(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stays of 200 ms or less are not logged. For example, resuming at 1000 and pausing at
        // 1150 gives 150, so no log is sent.
        if (System.currentTimeMillis() - resumeTime > 200) {
            Tracking.logScreenDuration(getTrackingName(), System.currentTimeMillis() - resumeTime)
        }
    }

    override fun onResume() {
        // The time is recorded before super.onResume, so it is already set when subclass or
        // observer onResume code runs.
        resumeTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        onViewCreatedExtra()
       observersData()
        Tracking.logScreenView()
    }
}
