// Stand-in for the Cast SDK's logger under the release build's name (logging.CastLogger): a thin
// hand-on to the served com.google.android.gms.cast.internal.Logger (play-services-cast).
package logging;

import com.google.android.gms.cast.internal.Logger;

public class CastLogger extends Logger {
    public CastLogger(String tag) {
        super(tag);
    }
}
