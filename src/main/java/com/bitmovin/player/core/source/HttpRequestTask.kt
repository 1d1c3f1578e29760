/*
 * Sends one HTTP POST to a fixed URL and reports the outcome as an OptionalId. The class is itself
 * a suspend function of a CoroutineScope, and invoke only delegates to run. run opens the
 * connection, applies the timeout and headers, writes the body only for Json, and then reads the
 * status code. A 2xx body becomes NullId, any other status becomes FlaggedId with the error text,
 * and an IOException becomes an empty FlaggedId. The connection is disconnected in every case.
 */
package com.bitmovin.player.core.source

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

// HttpRequestExecutor (Java) runs it as the block of withContext on the IO dispatcher.
internal class HttpRequestTask(
    private val method: RequestBodyType,
    private val timeout: Long?,
    private val body: String,
    private val url: URL,
    private val headers: Map<String, String>,
) : suspend (CoroutineScope) -> OptionalId {
    override suspend fun invoke(scope: CoroutineScope): OptionalId = run()

    suspend fun run(): OptionalId {
        var connection: HttpURLConnection? = null

        return try {
            connection = (url.openConnection() as HttpURLConnection).apply {
                // Always POST; method picks the Content-Type header and whether a body is written.
                requestMethod = "POST"

                // Only the connect timeout is set, with the Long narrowed to Int; a null timeout
                // keeps the connection default.
                timeout?.let { connectTimeout = timeout.toInt() }

                HttpRequestUtil.setHeaders(this, method, headers)
                doOutput = true
            }

            when (method) {
                RequestBodyType.Json -> HttpRequestUtil.writeBody(connection, body)
                else -> Unit
            }

            // Reading responseCode sends the request, so the body must already be written.
            connection.responseCode.let { statusCode ->
                if (statusCode in 200..299) {
                    val response = connection.inputStream.use { it.readBytes().decodeToString() }
                    OptionalId.NullId(response)
                } else {
                    // errorStream can be null, which leaves the FlaggedId text null.
                    val error = connection.errorStream?.use { it.readBytes().decodeToString() }
                    OptionalId.FlaggedId(error)
                }
            }
        } catch (e: IOException) {
            OptionalId.FlaggedId()
        } finally {
            // connection is still null if openConnection threw, hence the safe call.
            connection?.disconnect()
        }
    }
}
