/*
 * Holds an optional two-group callback and a viewGroup property delegated to
 * ViewGroupChangeObserver.
 */
package com.bitmovin.player.core.ads

import android.view.ViewGroup

class ViewGroupDelegates {

    var viewGroupDelegate: ((ViewGroup?, ViewGroup?) -> Unit)? = null

    val viewGroupListener = ViewGroupChangeObserver(this)

    var viewGroup: ViewGroup? by viewGroupListener
}
