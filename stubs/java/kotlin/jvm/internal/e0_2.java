package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Stand-in for Kotlin's Ref.ObjectRef under its renamed name (f = element); the served
 * Ref.ObjectRef is final, so this is a copy of its one field.
 */
public final class e0_2 implements Serializable {
    public Object f;

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
