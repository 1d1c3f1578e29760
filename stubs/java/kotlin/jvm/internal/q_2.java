package kotlin.jvm.internal;

/**
 * Stand-in for Kotlin's PropertyReference0Impl under a second renamed name (no flags argument):
 * a thin alias of v_2.
 */
public class q_2 extends v_2 {

    public q_2(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, 0);
    }
}
