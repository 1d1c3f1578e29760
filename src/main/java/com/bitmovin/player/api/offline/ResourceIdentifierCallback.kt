/*
 * The same identifier both stores and finds a resource, so a given key must map to the same
 * identifier every time.
 */
package com.bitmovin.player.api.offline

/**
 * Gives the identifier under which a downloaded resource is stored in (and found again in) the
 * offline cache. It receives the default key: the resource's own cache key, or its URI when it has
 * none.
 */
fun interface ResourceIdentifierCallback {
    fun createResourceIdentifier(cacheKey: String): String
}
