/*
 * The hooks are read at fixed points: theme and cancelability in onCreate, and width, height and
 * gravity in every onStart. The binding lives from onCreateView to onDestroyView, and
 * requireBinding throws outside that span.
 */
package com.at.common.binding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog built on a view binding. Theme, size, gravity and cancelability come from the hooks;
 * once its view exists it runs initialize, observer and loadData, in that order.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    private var mBinding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 leaves the default dialog style; any other theme also drops the title. This
        // is done in onCreate because setStyle has to come before the dialog is created.
        if (getCustomTheme() != 0) {
            setStyle(STYLE_NO_TITLE, getCustomTheme())
        }
        isCancelable = getCancelable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = createViewBinding(inflater, container, savedInstanceState)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(view, savedInstanceState)
        observer()
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // After super.onStart the dialog has been shown, so these values apply to the live window.
        // With no dialog, nothing happens.
        dialog?.window?.apply {
            setLayout(getWidth(), getHeight())
            setGravity(getGravity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    abstract fun initialize(view: View, savedInstanceState: Bundle?)

    open fun observer() {
    }

    abstract fun loadData()

    open fun getCustomTheme(): Int = 0

    /**
     * Pixels, or a LayoutParams constant such as WRAP_CONTENT or MATCH_PARENT.
     */
    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getCancelable(): Boolean = true

    fun requireBinding(): VB = mBinding ?: throw IllegalStateException("binding is not created yet")
}
