/*
 * Helpers to close streams without passing on an IOException; a failure while closing is logged at
 * WARNING level and then dropped.
 */
package ioutil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CloseUtils {

    public static final Logger LOGGER = Logger.getLogger(CloseUtils.class.getName());

    /**
     * Null is ignored, so callers can pass a stream that was never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
        }
    }

    /**
     * Delegates to closeQuietly, which already catches and logs the IOException, so this method
     * returns normally after a failed close.
     */
    public static void closeUnchecked(InputStream stream) {
        try {
            if (false) {
                throw (IOException) null;
            }
            closeQuietly(stream);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
