/*
 * Holds one registration record made of a timestamp, a channel payload and a location string, with
 * equality and hashing over all three fields. The secondary constructor rebuilds a record from its
 * stored form through the companion readers, which look up the 'date', 'payload' and 'location'
 * entries. The readers throw JsonException when a required entry is missing or the payload is
 * unusable. a() writes the same three keys back out, so the key names on the writing side and the
 * reading side must stay in step.
 */
package app.airship.bridge

import app.layout.flow.StringChecks
import com.bumptech.glide.e_2
import com.urbanairship.json.JsonException
import java.util.HashSet
import zl.b_2
import zl.f_2
import zl.h_2

class RegistrationInfo(
    val dateMillis: Long,
    val payload: ChannelPayload,
    val location: String,
) : f_2 {

    // Restores the info from its stored JSON form.
    @Throws(JsonException::class)
    constructor(json: b_2) : this(dateFrom(json), payloadFrom(json), locationFrom(json))

    /**
     * Writes each field under the key its companion reader looks up, so the secondary constructor
     * can read back a record written here.
     */
    override fun a(): h_2 =
        h_2.F(
            e_2.o(
                "date" to dateMillis,
                "payload" to payload,
                "location" to location,
            )
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationInfo) return false

        if (dateMillis != other.dateMillis) return false
        if (payload != other.payload) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using the usual 31 multiplier, so
        // records that are equal also hash alike.
        var result = dateMillis.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegistrationInfo(dateMillis=$dateMillis, payload=$payload, location=$location)"
    }

    private companion object {

        /**
         * Throws when either the 'date' lookup or its conversion comes back null, so a missing
         * date is never quietly replaced.
         */
        private fun dateFrom(json: b_2): Long =
            json.g("date")?.m(0L)
                ?: throw JsonException("Missing required field: 'date'")

        private fun payloadFrom(json: b_2): ChannelPayload {
            val jsonPayload = json.n("payload")
            val payload = jsonPayload.t()
            val channel = payload.m("channel").t()
            val identityHints = payload.m("identity_hints").t()

            // At least one of the 'channel' and 'identity_hints' sections must be non-empty; when
            // both are empty, the whole payload is rejected.
            if (channel.isEmpty() && identityHints.isEmpty()) {
                throw JsonException("Invalid channel payload: $jsonPayload")
            }

            val tags = HashSet<String>()
            // Every tag entry must hold a String, and a single non-string entry rejects the whole
            // record instead of being skipped; the HashSet collapses duplicate tags.
            for (tag in channel.m("tags").s()) {
                if (tag.f is String) {
                    tags.add(tag.p())
                } else {
                    throw JsonException("Invalid tag: $tag")
                }
            }

            val tagChanges = channel.m("tag_changes").t()

            // These two optional fields are read only when their key is present, so an absent key
            // leaves the builder with null for that field.
            val inquiryResponse = if (channel.b("location_settings")) {
                channel.m("location_settings").e(false)
            } else {
                null
            }

            val inquiryDetails: Int? = if (channel.b("android_api_version")) {
                channel.m("android_api_version").k(-1)
            } else {
                null
            }

            // The delivery type sits one level further down, inside the channel's 'android'
            // section.
            val deliveryType = channel.m("android").t().m("delivery_type").p()

            val builder = ChannelPayloadBuilder()
            builder.optIn = channel.m("opt_in").e(false)
            builder.background = channel.m("background").e(false)
            builder.deviceType = channel.m("device_type").p()
            builder.pushAddress = channel.m("push_address").p()
            builder.localeLanguage = channel.m("locale_language").p()
            builder.localeCountry = channel.m("locale_country").p()
            builder.timezone = channel.m("timezone").p()
            builder.setTags = channel.m("set_tags").e(false)
            builder.tags = tags
            // An empty 'tag_changes' section is stored as null, not as an empty value.
            builder.tagChanges = tagChanges.takeUnless { it.isEmpty() }
            // A user id that StringChecks.isEmpty flags is likewise stored as null.
            builder.userId = identityHints.m("user_id").p().takeUnless { StringChecks.isEmpty(it) }
            builder.accengageDeviceId = identityHints.m("accengage_device_id").p()
            builder.locationSettings = inquiryResponse
            builder.appVersion = channel.m("app_version").p()
            builder.sdkVersion = channel.m("sdk_version").p()
            builder.deviceModel = channel.m("device_model").p()
            builder.androidApiVersion = inquiryDetails
            builder.carrier = channel.m("carrier").p()
            builder.deliveryType = deliveryType
            builder.contactId = channel.m("contact_id").p()
            builder.isActivity = channel.m("is_activity").e(false)
            return ChannelPayload(builder)
        }

        /**
         * Throws JsonException when 'location' is absent; a present value that is not a string
         * fails the cast with ClassCastException instead.
         */
        private fun locationFrom(json: b_2): String =
            (json.g("location")
                ?: throw JsonException("Missing required field: 'location'")).u() as String
    }
}
