/**
 * Stand-in for a class of statics that the release build merged under this name: b is
 * kotlinx.coroutines' MutableSharedFlow() factory (a new MutableSharedFlow with the factory's
 * defaults: no replay, no extra buffer); g is Play services' Objects.equal.
 */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package com.facebook.imagepipeline.nativecode

import com.google.android.gms.common.internal.Objects
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

object b_2 {
    @JvmStatic
    fun <T> b(): flow.MutableFlow<T> = object : flow.MutableFlow<T>, MutableSharedFlow<T> by MutableSharedFlow() {}

    @JvmStatic
    fun g(a: Any?, b: Any?): Boolean = Objects.equal(a, b)
}
