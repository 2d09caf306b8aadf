/*
 * Suspends for as long as it collects and never returns by itself, because a StateFlow never
 * completes; the first value always passes through.
 */
package com.at.common.mvi

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty1

/**
 * Collects one field of a state flow, passing it on only when it changes.
 */
suspend fun <S, A> StateFlow<S>.collectState(prop: KProperty1<S, A>, action: suspend (A) -> Unit) {
    map { prop.get(it) }.distinctUntilChanged().collect { action(it) }
}

/**
 * Needed because the extension and this function compile to the same static JVM signature.
 */
@JvmName("collectStateOf")
suspend fun <S, A> collectState(flow: StateFlow<S>, prop: KProperty1<S, A>, action: suspend (A) -> Unit) {
    flow.collectState(prop, action)
}
