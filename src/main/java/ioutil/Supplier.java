/*
 * Has one method with no arguments, and its result comes back as a plain Object.
 */
package ioutil;

/** Gives a value each time it is asked (the cache params suppliers, the stored-value suppliers). */
public interface Supplier {
    Object get();
}
