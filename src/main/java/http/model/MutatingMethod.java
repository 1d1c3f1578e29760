/*
 * Holds the shared POST, PATCH and DELETE instances that HttpMethod.toString names.
 */
package http.model;

public final class MutatingMethod extends HttpMethod {

    public static final MutatingMethod DELETE = new MutatingMethod();
    public static final MutatingMethod PATCH  = new MutatingMethod();
    public static final MutatingMethod POST   = new MutatingMethod();
}
