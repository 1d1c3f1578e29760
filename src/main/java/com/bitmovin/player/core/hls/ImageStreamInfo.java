/*
 * Value describing one image stream, with equality, hashing and text form derived from all six of
 * its final fields. Instances with matching fields are interchangeable in comparisons and as map
 * keys.
 */
package com.bitmovin.player.core.hls;

import com.bitmovin.player.core.util.Resolution;

import java.util.List;

import app.text.TextHelpers;

public final class ImageStreamInfo {
    public final String uri;
    public final int bandwidth;
    public final List codecs;
    public final Resolution resolution;
    public final String name;
    public final String language;

    public ImageStreamInfo(String uri, int bandwidth, List codecs, Resolution resolution, String name, String language) {
        // Only resolution goes through ci.c.r; the other fields are stored as given, and name and
        // language may be null.
        ci.c.r(resolution, "resolution");
        this.uri = uri;
        this.bandwidth = bandwidth;
        this.codecs = codecs;
        this.resolution = resolution;
        this.name = name;
        this.language = language;
    }

    public int hashCode() {
        // The hash is built with multiplier 31 in field order: uri, bandwidth, codecs, resolution,
        // name, language. uri is dereferenced directly, so hashCode needs a non-null uri, while a
        // null name or language adds 0.
        int result = (this.uri.hashCode() * 31 + this.bandwidth) * 31;
        int codecsHash = androidx.core.app.g_2.d(this.codecs, result, 31);
        int resolutionHash = (this.resolution.hashCode() + codecsHash) * 31;
        int nameHash = (resolutionHash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        return nameHash + (this.language != null ? this.language.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ImageStreamInfo(uri=").append(this.uri).append(", bandwidth=").append(this.bandwidth).append(", codecs=").append(this.codecs).append(", resolution=").append(this.resolution).append(", name=").append(this.name).append(", language=");
        return TextHelpers.appendStringAndChar(builder, this.language, ')');
    }

    public boolean equals(Object other) {
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageStreamInfo)) {
            return false;
        }
        if (!ci.c.g(this.uri, ((ImageStreamInfo) other).uri)) {
            return false;
        }
        if (this.bandwidth != ((ImageStreamInfo) other).bandwidth) {
            return false;
        }
        if (!ci.c.g(this.codecs, ((ImageStreamInfo) other).codecs)) {
            return false;
        }
        if (!ci.c.g(this.resolution, ((ImageStreamInfo) other).resolution)) {
            return false;
        }
        if (!ci.c.g(this.name, ((ImageStreamInfo) other).name)) {
            return false;
        }
        if (!ci.c.g(this.language, ((ImageStreamInfo) other).language)) {
            return false;
        }
        return true;
    }
}
