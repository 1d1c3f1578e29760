/** Stand-in for kotlinx.coroutines' Mutex implementation under its renamed name: hands on to Mutex(locked). */
package eo

import kotlinx.coroutines.sync.Mutex

class d_2(locked: Boolean) : a_2, Mutex by Mutex(locked)
