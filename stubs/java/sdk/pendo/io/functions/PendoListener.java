/** Stand-in for the guides SDK's consumer interface (its relocated Rx Consumer): one value handed to accept. */
package sdk.pendo.io.functions;

import org.json.JSONException;

public interface PendoListener {
    void accept(Object o) throws JSONException;
}
