/*
 * Holds the single GET instance that HttpMethod.toString names.
 */
package http.model;

public final class GetMethod extends HttpMethod {

    public static final GetMethod GET = new GetMethod();
}
