/*
 * Wraps StreamResponseLoader as a suspend function of a CoroutineScope, so it fits wherever such a
 * block is expected.
 */
package datasource

import com.bitmovin.player.core.network.HttpRequestContext
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that loads an intercepted HTTP response: reads the whole body, lets the
 * response callback replace it and hands back the stream to read it from
 * ([StreamResponseLoader.load]). [completion] is the continuation slot of the compiled lambda and
 * is not used.
 */
class ResponseBodyLoader(
    private val context: HttpRequestContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> InputStream {
    /**
     * The scope argument is ignored. Each call builds a new loader for the same context and
     * returns its stream.
     */
    override suspend fun invoke(scope: CoroutineScope): InputStream = StreamResponseLoader(context).load()
}
