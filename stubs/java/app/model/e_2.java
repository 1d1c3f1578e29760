package app.model;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Stand-in for kotlinx.serialization's PrimitiveKind constants under a second renamed name: a thin alias of ho.e_2 (f = INT). */
public final class e_2 {
    public static final PrimitiveKind f = ho.e_2.f;

    private e_2() {
    }
}
