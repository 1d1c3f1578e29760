package dn;

/** Stand-in for Kotlin's Continuation under its renamed name: a kotlin.coroutines.Continuation. */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
