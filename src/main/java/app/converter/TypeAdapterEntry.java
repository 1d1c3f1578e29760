/*
 * Pairs a data class with its c encoder, both set once.
 */
package app.converter;

import a5.c;

public final class TypeAdapterEntry {
    public final c encoder;
    public final Class dataClass;

    public TypeAdapterEntry(Class cls, c converter) {
        this.dataClass = cls;
        this.encoder = converter;
    }
}
