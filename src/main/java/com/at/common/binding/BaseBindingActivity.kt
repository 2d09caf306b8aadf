/*
 * Wraps the binding's root in a vertical LinearLayout that becomes the content view, which is what
 * lets requireTitleBar put a bar in at index 0 later. Back presses from the title bar and from the
 * system both go through onBackPressed, which gives onBackPressedSupport the first chance to
 * consume them.
 */
package com.at.common.binding

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.altemex.widget.TitleBar
import com.at.common.databinding.CommonTitleBarBinding
import com.at.common.immersiveStatusBar

/**
 * Activity built on a view binding: after the content view is set it runs immersiveBar,
 * initialize, observer and loadData, in that order. A title bar is put above the content the
 * first time requireTitleBar is called.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    private var mBinding: VB? = null
    private var mTitleBar: TitleBar? = null
    private lateinit var mRootLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = createViewBinding()
        mBinding = binding
        mRootLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 makes the content fill whatever space the title bar leaves.
            addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        setContentView(mRootLayout)
        // Runs before initialize; subclasses can override it to keep the default status bar.
        immersiveBar()
        initialize(savedInstanceState)
        observer()
        loadData()
    }

    abstract fun createViewBinding(): VB

    abstract fun initialize(savedInstanceState: Bundle?)

    open fun observer() {
    }

    abstract fun loadData()

    open fun immersiveBar() {
        immersiveStatusBar(this)
    }

    /**
     * Throws only before onCreate has built the binding.
     */
    fun requireBinding(): VB = mBinding ?: throw IllegalStateException("binding is not created yet")

    /**
     * Call only after onCreate, since mRootLayout is lateinit and unset before then. Later calls
     * return the same bar.
     */
    fun requireTitleBar(): TitleBar = mTitleBar ?: CommonTitleBarBinding.inflate(layoutInflater, mRootLayout, false).root.also {
        mRootLayout.addView(it, 0)
        mTitleBar = it
        it.setOnBackListener(object : TitleBar.OnBackListener { override fun onBack() = onBackPressed() })
    }

    /**
     * Returns true when the back press was consumed; otherwise the activity handles it as usual.
     */
    open fun onBackPressedSupport(): Boolean = false

    override fun onBackPressed() {
        if (!onBackPressedSupport()) {
            super.onBackPressed()
        }
    }
}
