/*
 * Looks up the uri as a string through dependencies.b; it returns the success value, or passes the
 * other outcome's payload to dependencies.c_3 and returns null.
 */
package player.source

import android.net.Uri
import com.bitmovin.player.core.thumbnail.n_2
import com.bitmovin.player.core.hls.a_2

internal class SourceUriLoader(
    private val dependencies: a_2,
    private val uri: Uri,
) {
    suspend fun load(): Any? {
        return when (val result = dependencies.b.a(uri.toString())) {
            is n_2.b_2 -> result.a
            is n_2.a_2 -> {
                dependencies.c_3.a(result.a)
                null
            }
        }
    }
}
