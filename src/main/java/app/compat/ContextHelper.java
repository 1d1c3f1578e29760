/*
 * Exposes the transparent color as NONE next to the inherited ContextCompat static helpers.
 */
package app.compat;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

public abstract class ContextHelper extends ContextCompat {

    @ColorInt
    public static final int NONE = Color.TRANSPARENT;
}
