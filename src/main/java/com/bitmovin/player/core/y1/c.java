/*
 * Creates a GL program, attaches both compiled shaders by their ids and links it, so a holds the
 * program id. The calls need a current GL context on the calling thread.
 */
package com.bitmovin.player.core.y1;

import android.opengl.GLES20;

/** A linked GL program of the VR renderer; a is its id. */
public final class c {
    public final int a;

    public c(d_2 vertexShader, d_2 fragmentShader) {
        a = GLES20.glCreateProgram();
        GLES20.glAttachShader(a, vertexShader.a);
        GLES20.glAttachShader(a, fragmentShader.a);
        GLES20.glLinkProgram(a);
    }
}
