/*
 * Exposes one shared DefaultMethod instance as an interface constant.
 */
package http.api;

public interface MethodHolder {

    DefaultMethod DEFAULT = new DefaultMethod();
}
