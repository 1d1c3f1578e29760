package tm;

/** Stand-in for Dagger's Factory under its renamed name: hands on to dagger.internal.Factory. */
public interface b_2<T> extends dagger.internal.Factory<T> {
}
