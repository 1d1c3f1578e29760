package app.model;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Stand-in for kotlinx.serialization's PrimitiveKind constants under a readable renamed name: a thin alias of ho.e_2 (kind = STRING). */
public final class ChannelMapper {
    public static final PrimitiveKind kind = ho.e_2.i;

    private ChannelMapper() {
    }
}
