/** Stand-in for kotlinx.coroutines' MutableSharedFlow under its renamed name: a kotlinx.coroutines.flow.MutableSharedFlow. */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

interface h1_2<T> : MutableSharedFlow<T>
