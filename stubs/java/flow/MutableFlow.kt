/** Stand-in for kotlinx.coroutines' MutableSharedFlow under a readable renamed name: alias of flow.h1_2. */
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

interface MutableFlow<T> : h1_2<T>
