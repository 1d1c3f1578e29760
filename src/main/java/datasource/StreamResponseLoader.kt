/*
 * Reads a whole HTTP response body on the I/O dispatcher and builds a response from the data
 * source's URI, status code and headers. A preprocess callback may replace that response, and the
 * chosen body is wrapped in a stream that is stored on the context and returned.
 */
package datasource

import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpResponse
import com.bitmovin.player.core.network.HttpRequestContext
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StreamResponseLoader(private val source: HttpRequestContext)
{
	suspend fun load(): InputStream
	{
		// read the whole response body on the source's background dispatcher
		@Suppress("UNCHECKED_CAST")
		val data = withContext(
			source.scopeProvider.dispatcherProvider.ioDispatcher,
			StreamReadAllContinuation(source, source.baseDataSource, null) as suspend CoroutineScope.() -> ByteArray,
		)

		val request: HttpRequest = source.request
		val stream = source.baseDataSource
		// The URI is read after the body, so a null URI fails only once the body has been fetched.
		val uri = stream.uri?.toString()
			?: throw IllegalStateException("Uri in DataSource must not be null")
		// Multi-valued headers collapse to one comma-joined string, e.g. ["a","b"] becomes "a,b".
		val headerFields = stream.responseHeaders.map { it.key to it.value.joinToString(",") }.toMap()

		val sourceResponse = HttpResponse(request, uri, stream.responseCode, headerFields, data)
		// a preprocessed response, when one is pending, replaces the raw one
		val response = source.preprocessCallback.preprocessHttpResponse(source.dataSourceType, sourceResponse)?.get()
		val body = (response ?: sourceResponse).body
		val resultStream = ByteArrayInputStream(body)
		// The context keeps the same stream instance that is returned to the caller.
		source.responseStream = resultStream
		return resultStream
	}
}
