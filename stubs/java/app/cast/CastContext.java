// Stands in for the cast framework's CastContext under the renamed name the expanded controller
// uses (app.cast.CastContext): hands on to the served CastContext's shared instance, null where
// the framework cannot start (no Play services), as the release build's nullable lookup answers.
package app.cast;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;

public final class CastContext {
    /** The served context this one hands on to. */
    public final com.google.android.gms.cast.framework.CastContext castContext;
    public final Options options = new Options();

    private CastContext(com.google.android.gms.cast.framework.CastContext castContext) {
        this.castContext = castContext;
    }

    /** The shared cast context, or null when the framework is unavailable. */
    public static CastContext getInstance(Context context) {
        try {
            com.google.android.gms.cast.framework.CastContext shared =
                    com.google.android.gms.cast.framework.CastContext.getSharedInstance(context);
            return shared == null ? null : new CastContext(shared);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The route selector of every cast and remote-display route the context handles. */
    public MediaRouteSelector getRouteSelector() {
        return castContext.getMergedSelector();
    }

    /**
     * The cast options the controller reads. The served CastOptions keeps its device dialog type
     * private; 0 is its default, the media router's own dialog (1 is the cast SDK's dialog).
     */
    public static final class Options {
        public int deviceDialogType;
    }
}
