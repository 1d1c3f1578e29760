/*
 * Creates a shader of the given type, loads the source text and compiles it. a keeps the shader id
 * that c attaches to its program.
 */
package com.bitmovin.player.core.y1;

import android.opengl.GLES20;

/** A compiled GL shader of the VR renderer: type is GL_VERTEX_SHADER or GL_FRAGMENT_SHADER. */
public final class d_2 {
    public final int a;

    public d_2(int type, String source) {
        a = GLES20.glCreateShader(type);
        GLES20.glShaderSource(a, source);
        GLES20.glCompileShader(a);
    }
}
