/*
 * Base type for a fixed set of shared HTTP method instances; toString checks this against each
 * known constant in turn and returns the matching verb name.
 */
package http.model;

import ci.c;
import kotlin.NoWhenBranchMatchedException;

public abstract class HttpMethod {

    @Override
    public final String toString() {
        if (c.g(this, GetMethod.GET)) {
            return "GET";
        }
        if (c.g(this, MutatingMethod.POST)) {
            return "POST";
        }
        if (c.g(this, MutatingMethod.PATCH)) {
            return "PATCH";
        }
        if (c.g(this, MutatingMethod.DELETE)) {
            return "DELETE";
        }
        // Reached by any instance that matches none of the four constants.
        throw new NoWhenBranchMatchedException();
    }
}
