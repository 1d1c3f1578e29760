/*
 * Immutable pair of width and height with value equality; the hash is width * 31 + height, so
 * 1920x1080 hashes to 60600.
 */
package com.bitmovin.player.core.util;

public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Resolution) && this.width == ((Resolution) obj).width && this.height == ((Resolution) obj).height);
    }

    public int hashCode() {
        return (this.width * 31) + this.height;
    }

    /**
     * The text starts "Resolution(width=", followed by the width, then ", height=" and the height
     * via androidx.core.app.g_2.m.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Resolution(width=");
        sb.append(this.width);
        sb.append(", height=");
        return androidx.core.app.g_2.m(sb, this.height, ')');
    }
}
