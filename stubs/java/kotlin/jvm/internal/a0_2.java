package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Stand-in for Kotlin's Ref.BooleanRef under its renamed name (f = element); the served
 * Ref.BooleanRef is final, so this is a copy of its one field.
 */
public final class a0_2 implements Serializable {
    /**
     * This stub has no toString, so it prints as a plain object; Kotlin's Ref.BooleanRef prints
     * its element.
     */
    public boolean f;
}
