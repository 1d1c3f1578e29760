// Stand-in for a React Native file library's path helper under its release-build name: a file: URI's path, else null.
package files;

import android.content.Context;
import android.net.Uri;

public final class PathResolver {
    private PathResolver() {
    }

    public static String getPath(Context context, Uri uri, Boolean option) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }
}
