package cast.session;

import http.model.FabricMountItem;
import castclient.CastClientBuilder;
import castutil.CastClientKey;

/** An entry point for accessing Cast APIs. */
public abstract class CastApi {
    /** Entry point for Cast APIs, registered under the name "Cast.API". */
    public static final FabricMountItem CAST_API;
    static {
        CastClientBuilder factory = new CastClientBuilder(5);
        // Built once at class load; the name, factory and key together form one shared entry.
        CAST_API = new FabricMountItem("Cast.API", factory, CastClientKey.KEY);
    }
}
