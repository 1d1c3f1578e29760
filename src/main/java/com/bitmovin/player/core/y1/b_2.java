package com.bitmovin.player.core.y1;

import android.opengl.GLES20;

/** A uniform of the VR renderer's program, set by its GL type. */
public final class b_2 {
    /** The uniform's GL type. */
    public enum b_3 {
        U1f, U1i, UMatrix4fv, U1fv, U2fv
    }

    public final String name;
    public final b_3 type;
    public final int location;

    public b_2(String name, b_3 type, int program) {
        this.name = name;
        this.type = type;
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    /** Sets a single-value uniform (an int sampler as its unit). */
    public final void a(float value) {
        if (type == b_3.U1i) {
            GLES20.glUniform1i(location, (int) value);
        } else {
            GLES20.glUniform1f(location, value);
        }
    }

    /** Sets an array, vector or 4x4 matrix uniform. */
    public final void b(float[] values) {
        switch (type) {
            case UMatrix4fv:
                GLES20.glUniformMatrix4fv(location, 1, false, values, 0);
                return;
            case U2fv:
                GLES20.glUniform2fv(location, values.length / 2, values, 0);
                return;
            default:
                GLES20.glUniform1fv(location, values.length, values, 0);
        }
    }
}
