/*
 * Holds three values of independent types as one immutable value with generated equality.
 */
package com.at.common.mvi

data class StateTuple3<A, B, C>(
    val a: A, val b: B, val c: C
)
