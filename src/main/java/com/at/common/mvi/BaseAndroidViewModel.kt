/*
 * Base of the MVI view models: the view calls sendEvent, the subclass reacts in handleEvent and
 * then calls setState to swap in a new immutable state or setEffect to queue a one-off effect. The
 * view reads state, which always holds the latest value, and collects effect.
 */
package com.at.common.mvi

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * MVI view model: the view sends events, the model reduces its state and emits one-off effects.
 * Each effect is delivered once, to one collector.
 */
abstract class BaseAndroidViewModel<S : IUiState, E : IUiEvent, F : IUiEffect>(application: Application) :
    AndroidViewModel(application) {
    // Made on first use, so that providerInitialState runs after the subclass is constructed.
    private val mState by lazy { MutableStateFlow(providerInitialState()) }
    val state: StateFlow<S> get() = mState

    /**
     * UNLIMITED capacity means trySend never waits and never drops while the channel is open, and
     * effects sent while no one collects wait in the buffer.
     */
    private val mEffect = Channel<F>(Channel.UNLIMITED)
    val effect: Flow<F> = mEffect.receiveAsFlow()

    abstract fun providerInitialState(): S

    abstract fun handleEvent(event: E)

    fun sendEvent(event: E) {
        handleEvent(event)
    }

    fun setState(reduce: S.() -> S) {
        // update retries reduce if another thread changed the state in between, so reduce should
        // have no side effects; a result equal to the current state emits nothing.
        mState.update { it.reduce() }
    }

    fun setEffect(builder: () -> F) {
        mEffect.trySend(builder())
    }
}
