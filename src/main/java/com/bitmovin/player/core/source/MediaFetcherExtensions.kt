package com.bitmovin.player.core.source

import java.net.URL
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * [MediaFetcher.fetch] in the form its Kotlin callers use: a suspend call that POSTs [data] to
 * [url] and answers with the response ([OptionalId.NullId]: the body of a 2xx answer;
 * [OptionalId.FlaggedId]: any other answer or no answer). Without [timeout] the connect timeout is
 * the default of [MediaFetcher.MediaFetcherDefaults]; no extra headers are sent. The executor sends
 * every body as [RequestBodyType.Json], the one [type] there is.
 */
suspend fun MediaFetcher.fetch(
    url: URL,
    @Suppress("UNUSED_PARAMETER") type: RequestBodyType,
    data: String,
    timeout: Long? = null,
): OptionalId = suspendCoroutineUninterceptedOrReturn { continuation ->
    // The fetcher resumes the continuation on its IO thread; the intercepted one hands the
    // result back to the caller's dispatcher.
    MediaFetcher.MediaFetcherDefaults.fetchWithDefaults(
        this,
        url,
        data,
        timeout,
        dn.d_2.of(continuation.intercepted()),
        // Bit 4: no headers; bit 16: the default timeout.
        if (timeout == null) 0x14 else 0x4,
    )
}
