/*
 * Fragment base that lazily fetches or creates its MVI view model from getViewModelStoreOwner()
 * through a saved-state factory. getViewModelKey() is used as the store key when non-empty.
 */
package com.at.common.mvi

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

import com.at.common.binding.BaseBindingFragment

abstract class BaseMviFragment<VIEW : ViewBinding, VM : BaseAndroidViewModel<out IUiState, out IUiEvent, out IUiEffect>> :
    BaseBindingFragment<VIEW>() {
    /**
     * Returning the host activity here makes the fragment receive whatever instance that owner
     * already holds for the same key and class.
     */
    protected open fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return this@BaseMviFragment
    }

    private val mViewModel: VM by lazy {
        ViewModelProvider(
            getViewModelStoreOwner(),
            SavedStateViewModelFactory(
                activity?.application,
                this@BaseMviFragment
            )
        ).let {
            val aKey = getViewModelKey()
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
}
