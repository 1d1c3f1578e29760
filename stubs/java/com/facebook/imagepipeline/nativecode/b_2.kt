/**
 * Stand-in for kotlinx.coroutines' MutableSharedFlow() factory under the renamed name the release
 * build gave it (a static of com.facebook.imagepipeline.nativecode.b_2): a new MutableSharedFlow
 * with the factory's defaults (no replay, no extra buffer).
 */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package com.facebook.imagepipeline.nativecode

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

object b_2 {
    @JvmStatic
    fun <T> b(): flow.MutableFlow<T> = object : flow.MutableFlow<T>, MutableSharedFlow<T> by MutableSharedFlow() {}
}
