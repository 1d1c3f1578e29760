/** Stand-in for kotlinx.coroutines' MutableStateFlow under a second renamed name: alias of zn.t1_2. */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

interface t1_2<T> : zn.t1_2<T>
