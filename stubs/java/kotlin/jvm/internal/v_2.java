package kotlin.jvm.internal;

/** Stand-in for Kotlin's PropertyReference0Impl under its renamed name: a thin subclass of the served class. */
public class v_2 extends PropertyReference0Impl {

    public v_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
