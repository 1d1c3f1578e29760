/** Stand-in for kotlinx.coroutines' Job under a second renamed name: alias of coroutines.m1_2. */
@file:OptIn(InternalForInheritanceCoroutinesApi::class)

package coroutines

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

interface d1_2 : m1_2
