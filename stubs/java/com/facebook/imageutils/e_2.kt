/**
 * Stand-in for kotlinx.coroutines' StateFlowKt under the renamed name that the release build merged
 * it into: a = MutableStateFlow(value), handed on to kotlinx.coroutines; c = the marker of a
 * state-flow slot that is taken but has nothing pending (NONE).
 */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package com.facebook.imageutils

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

object e_2 {
    @JvmField
    val c: Any = object {
        override fun toString() = "<NONE>"
    }

    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> a(value: T): flow.t1_2<T> = object : flow.t1_2<T>, MutableStateFlow<T> by MutableStateFlow(value) {}
}
