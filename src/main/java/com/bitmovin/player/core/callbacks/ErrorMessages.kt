package com.bitmovin.player.core.callbacks

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode

/** The message table of error and warning codes (core.r.e_2) under its readable name. */
object ErrorMessages {
    /** The code's localized message with "{{0}}", "{{1}}"... filled from [replacements]; "" for a code without one. */
    @JvmStatic
    fun getMessage(context: Context, code: DeficiencyCode, vararg replacements: String): String =
        com.bitmovin.player.core.r.e_2.a(context, code, *replacements)
}
