/** Stand-in for kotlinx.coroutines' MutableStateFlow under its renamed name: a kotlinx.coroutines.flow.MutableStateFlow. */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package zn

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

interface t1_2<T> : MutableStateFlow<T> {
    /** compareAndSet under its renamed name. */
    fun i(expect: T, update: T): Boolean = compareAndSet(expect, update)
}
