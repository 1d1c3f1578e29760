package model;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Stand-in for kotlinx.serialization's PrimitiveKind constants under another readable renamed name: a thin alias of ho.e_2 (taskId = INT). */
public final class ChannelMapper {
    public static final PrimitiveKind taskId = ho.e_2.f;

    private ChannelMapper() {
    }
}
