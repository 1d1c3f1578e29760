package kotlin.jvm.internal;

/** Stand-in for Kotlin's Lambda under its renamed name kotlin.jvm.internal.o: a thin subclass of the served Lambda. */
public abstract class o extends Lambda<Object> {

    public o(int arity) {
        super(arity);
    }
}
