/*
 * The binding's root is wrapped in a vertical LinearLayout returned as the fragment's view, so
 * requireTitleBar can add a bar at its top. All three fields live only between onCreateView and
 * onDestroyView. onDestroyView clears them, so the next view gets a new binding and a new title
 * bar.
 */
package com.at.common.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.altemex.widget.TitleBar
import com.at.common.databinding.CommonTitleBarBinding

/**
 * Fragment built on a view binding: once its view exists it runs initialize, observer and
 * loadData, in that order. A title bar is put above the content the first time requireTitleBar
 * is called.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    private var mBinding: VB? = null
    private var mTitleBar: TitleBar? = null
    private var mRootLayout: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = createViewBinding(inflater, container, savedInstanceState)
        mBinding = binding
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the content fill the space below a title bar.
            addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            mRootLayout = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(view, savedInstanceState)
        observer()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        mTitleBar = null
        mRootLayout = null
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    abstract fun initialize(view: View, savedInstanceState: Bundle?)

    open fun observer() {
    }

    abstract fun loadData()

    fun requireBinding(): VB = mBinding ?: throw IllegalStateException("binding is not created yet")

    /**
     * T is inferred at the call site and is not checked here, so a wrong type shows up as
     * ClassCastException where the result is used. The message names the missing id; an id that
     * has no resource name makes getResourceName throw instead.
     */
    fun <T : View> requireViewById(@IdRes id: Int): T = requireView().findViewById(id)
        ?: throw IllegalArgumentException("no view with id " + resources.getResourceName(id))

    /**
     * Needs a live view: outside the span from onCreateView to onDestroyView the root is null and
     * this throws. Back presses on the bar go to the host activity.
     */
    fun requireTitleBar(): TitleBar = mTitleBar ?: mRootLayout!!.let { root ->
        CommonTitleBarBinding.inflate(layoutInflater, root, false).root.also {
            root.addView(it, 0)
            mTitleBar = it
            it.setOnBackListener(object : TitleBar.OnBackListener { override fun onBack() = requireActivity().onBackPressed() })
        }
    }
}
