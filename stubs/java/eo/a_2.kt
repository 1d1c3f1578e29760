/** Stand-in for kotlinx.coroutines' Mutex under its renamed name: a kotlinx.coroutines.sync.Mutex. */
package eo

import kotlinx.coroutines.sync.Mutex

interface a_2 : Mutex
