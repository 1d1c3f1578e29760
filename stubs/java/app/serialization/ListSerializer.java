package app.serialization;

import kotlinx.serialization.KSerializer;

/** Stand-in for kotlinx.serialization's ArrayListSerializer under a readable renamed name: a thin alias of jo.d_2. */
public final class ListSerializer<T> extends jo.d_2<T> {

    /** The int is the unused marker of the release build's constructor. */
    public ListSerializer(KSerializer<T> elementSerializer, int unused) {
        super(elementSerializer, unused);
    }
}
