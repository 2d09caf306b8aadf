/*
 * Dialog-fragment base that lazily obtains its MVI view model from getViewModelStoreOwner(), keyed
 * by getViewModelKey() when non-empty, and exposes it only to subclasses.
 */
package com.at.common.mvi

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

import com.at.common.binding.BaseBindingDialogFragment

abstract class BaseMviDialogFragment<VIEW: ViewBinding, VM: BaseAndroidViewModel<out IUiState, out IUiEvent, out IUiEffect>> :
    BaseBindingDialogFragment<VIEW>() {
    protected open fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return this@BaseMviDialogFragment
    }

    private val mViewModel: VM by lazy {
        // No factory is passed, so creation uses the owner's default factory when it provides one.
        ViewModelProvider(
            getViewModelStoreOwner()
        ).let {
            val aKey = getViewModelKey()
            // Both "" and null select the default class-based key.
            if (aKey.isNullOrEmpty()) {
                it[getViewModelClass()]
            } else {
                it[aKey, getViewModelClass()]
            }
        }
    }
    protected val viewModel get() = mViewModel

    protected abstract fun getViewModelClass(): Class<VM>
    protected open fun getViewModelKey(): String? {
        return null
    }
}
