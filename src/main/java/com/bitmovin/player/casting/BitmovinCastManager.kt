/*
 * Wraps one CastContext in a process-wide singleton. initialize creates it at most once,
 * getSharedInstance and b return it or throw IllegalStateException before that, and instance
 * exposes it as nullable. The manager mirrors the context's cast state through a listener
 * registered at construction. e() reads that mirrored state to either end the current session or
 * report whether casting can start.
 */
package com.bitmovin.player.casting

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener

/**
 * The app-wide cast manager. Casting is available to players only once the app has set it up;
 * until then there is no instance. It follows the cast context's state (CastState values:
 * 1 no devices, 2 not connected, 3 connecting, 4 connected).
 */
class BitmovinCastManager private constructor(val castContext: CastContext) {
    /** The cast context's last reported state. */
    @JvmField
    var castState: Int = castContext.castState

    /**
     * This is declared before init so it is already set when init registers it, because Kotlin
     * runs property initializers and init blocks in source order.
     */
    private val castStateListener = CastStateListener { state -> castState = state }

    init {
        castContext.addCastStateListener(castStateListener)
    }

    /**
     * The cast request both player controls post: while a session is connected or connecting it
     * ends that session and answers false; otherwise it answers whether a device can be cast to,
     * and the caller then announces the cast start (the app's route chooser picks the device).
     */
    fun e(): Boolean {
        if (castState == CastState.CONNECTED || castState == CastState.CONNECTING) {
            // Passing true also stops the receiver application, not only the local session.
            castContext.sessionManager.endCurrentSession(true)
            return false
        }
        // For example, state 2 (not connected) returns true and state 1 returns false, while
        // states 3 and 4 have already returned false above.
        return castState != CastState.NO_DEVICES_AVAILABLE
    }

    companion object {
        /** The manager once the app has set up casting, else null. */
        @JvmStatic
        var instance: BitmovinCastManager? = null
            private set

        /** The manager; casting must have been set up first. */
        @JvmStatic
        fun getSharedInstance(): BitmovinCastManager =
            instance ?: throw IllegalStateException("BitmovinCastManager is not initialized. Call BitmovinCastManager.initialize() first.")

        /** The name the posted cast tasks use for [getSharedInstance]. */
        @JvmStatic
        fun b(): BitmovinCastManager = getSharedInstance()

        /** Sets casting up once, on the app's shared cast context. */
        @JvmStatic
        fun initialize(context: Context) {
            initialize(CastContext.getSharedInstance(context))
        }

        /** Sets casting up once, on the given cast context; later calls keep the first manager. */
        @JvmStatic
        fun initialize(castContext: CastContext) {
            // The first call wins and a later call with another context is ignored, so only one
            // state listener is registered.
            if (instance == null) {
                instance = BitmovinCastManager(castContext)
            }
        }
    }
}
