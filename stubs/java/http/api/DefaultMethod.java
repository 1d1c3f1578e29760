/**
 * Stand-in for an outside class (package http.api) that http.api.MethodHolder only constructs, with
 * no argument and no member called, so it declares none.
 */
package http.api;

public class DefaultMethod {
}
