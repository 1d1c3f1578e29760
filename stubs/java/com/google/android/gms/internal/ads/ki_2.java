/** Stand-in for the ads SDK's flag type under its release-build name: a named flag with its default value. */
package com.google.android.gms.internal.ads;

public final class ki_2 {
    public final String name;
    public final Object defaultValue;

    public ki_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
