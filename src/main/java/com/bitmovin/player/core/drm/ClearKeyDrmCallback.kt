/*
 * Answers ClearKey key requests locally from the configured keys, with no license server. A JSON
 * license template is built once from the config, with a placeholder in place of each entry's key
 * id. Each key request is parsed as JSON, and the first id of its kids array is written into the
 * template, which is returned as UTF-8 bytes. Provisioning requests throw.
 */
package com.bitmovin.player.core.drm

import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm
import com.bitmovin.media3.exoplayer.drm.MediaDrmCallback
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.core.flow.LazyServiceAccessor
import com.bitmovin.player.core.util.ClearKeyConverter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

class ClearKeyDrmCallback(clearKeyConfig: ClearKeyConfig) : MediaDrmCallback {

    /**
     * Built once at construction. ClearKeyConverter is given the placeholder so that each request
     * can fill in the key id.
     */
    private val licenseTemplate = buildJsonObject {
        put("type", "temporary")
        put("keys", buildJsonArray {
            clearKeyConfig.entries.forEach {
                add(ClearKeyConverter.toJsonWebKey(it, KEY_PLACEHOLDER))
            }
        })
    }.toString()

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        throw UnsupportedOperationException()
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val requestDataJson = String(request.data, Charsets.UTF_8)
        val requestJson = LazyServiceAccessor.getDefault().decodeFromString(JsonElement.serializer(), requestDataJson)
        val kid = if (requestJson is JsonObject && "kids" in requestJson) {
            (requestJson["kids"] as JsonArray)[0].jsonPrimitive.content
        } else {
            ""
        }
        // Replace substitutes every occurrence, so all key entries of the template receive the
        // same id.
        return licenseTemplate.replace(KEY_PLACEHOLDER, kid).toByteArray(Charsets.UTF_8)
    }

    private companion object {
        const val KEY_PLACEHOLDER = "{{BIT-PLACEHOLDER}}"
    }
}
