/*
 * Base activity that pairs a view binding with one MVI view model. The first read of viewModel
 * builds a provider over getViewModelStoreOwner() with a saved-state factory, then fetches or
 * creates the getViewModelClass() instance under getViewModelKey() when that is non-empty. Later
 * reads return the cached instance.
 */
package com.at.common.mvi

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

import com.at.common.binding.BaseBindingActivity

abstract class BaseMviActivity<VIEW : ViewBinding, VM : BaseAndroidViewModel<out IUiState, out IUiEvent, out IUiEffect>> :
    BaseBindingActivity<VIEW>() {
    protected open fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return this@BaseMviActivity
    }

    /**
     * Lazy, so application is read on first access rather than during construction.
     */
    private val mViewModel: VM by lazy {
        ViewModelProvider(
            getViewModelStoreOwner(),
            SavedStateViewModelFactory(
                application,
                this@BaseMviActivity
            )
        ).let {
            val aKey = getViewModelKey()
            // An empty key is treated like null and falls back to the class-based default key.
            if (aKey.isNullOrEmpty()) {
                it[getViewModelClass()]
            } else {
                it[aKey, getViewModelClass()]
            }
        }
    }
    val viewModel get() = mViewModel
    protected abstract fun getViewModelClass(): Class<VM>
    protected open fun getViewModelKey(): String? {
        return null
    }

    override fun observer() {
    }
}
