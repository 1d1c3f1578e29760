// Stand-in for the Cast SDK's logger under the release build's name (logging.CastLogger): a thin
// hand-on to the served com.google.android.gms.cast.internal.Logger (play-services-cast).
package logging;

import com.google.android.gms.cast.internal.Logger;

public class CastLogger extends Logger {
    public final String tag;

    public CastLogger(String tag) {
        super(tag);
        this.tag = tag;
    }

    /** The served logger's message formatting (zza). */
    public String format(String message, Object... args) {
        return zza(message, args);
    }
}
