/*
 * Takes a snapshot of a builder as a payload and writes its JSON through a(). Null fields are
 * dropped, the delivery type is nested under "android", and the user and Accengage IDs go into the
 * hints only when one is set. Equality and hashing reuse the same field list as the JSON, plus the
 * hint IDs.
 */
package app.airship.bridge

import com.bumptech.glide.e_2
import zl.f_2
import zl.h_2

/**
 * A channel registration payload: what the device registers with the push service. Its JSON form
 * has the "channel" object and the "identity_hints" object that RegistrationInfo reads back;
 * unset (null) fields are left out.
 */
class ChannelPayload(builder: ChannelPayloadBuilder) : f_2 {
    val optIn = builder.optIn
    val background = builder.background
    val deviceType = builder.deviceType
    val pushAddress = builder.pushAddress
    val localeLanguage = builder.localeLanguage
    val localeCountry = builder.localeCountry
    val timezone = builder.timezone
    val setTags = builder.setTags
    /**
     * Copied with toSet, so later changes to the builder's set do not reach the payload.
     */
    val tags: Set<String>? = builder.tags?.toSet()
    val tagChanges = builder.tagChanges
    val userId = builder.userId
    val accengageDeviceId = builder.accengageDeviceId
    val locationSettings = builder.locationSettings
    val appVersion = builder.appVersion
    val sdkVersion = builder.sdkVersion
    val deviceModel = builder.deviceModel
    val androidApiVersion = builder.androidApiVersion
    val carrier = builder.carrier
    val deliveryType = builder.deliveryType
    val contactId = builder.contactId
    val isActivity = builder.isActivity

    /**
     * One list of keys and values serves a(), equals and hashCode, so a field added here is both
     * written and compared. optIn, background, setTags and isActivity are non-null Booleans, so
     * they always appear.
     */
    private fun fields(): List<Pair<String, Any?>> = listOf(
        "opt_in" to optIn, "background" to background, "device_type" to deviceType,
        "push_address" to pushAddress, "locale_language" to localeLanguage, "locale_country" to localeCountry,
        "timezone" to timezone, "set_tags" to setTags, "tags" to tags, "tag_changes" to tagChanges,
        "location_settings" to locationSettings, "app_version" to appVersion, "sdk_version" to sdkVersion,
        "device_model" to deviceModel, "android_api_version" to androidApiVersion, "carrier" to carrier,
        "android" to deliveryType?.let { e_2.o("delivery_type" to it) },
        "contact_id" to contactId, "is_activity" to isActivity,
    )

    override fun a(): h_2 {
        // With only deviceType "android" set, this yields
        // {"opt_in":false,"background":false,"device_type":"android","set_tags":false,"is_activity":false}.
        val channel = e_2.o(*fields().filter { it.second != null }.toTypedArray())
        val hints = e_2.o(*listOf("user_id" to userId, "accengage_device_id" to accengageDeviceId)
            .filter { it.second != null }.toTypedArray())
        // identity_hints appears only when userId or accengageDeviceId is set, so readers must
        // treat it as optional.
        return if (hints.isEmpty) h_2.F(e_2.o("channel" to channel)) else h_2.F(e_2.o("channel" to channel, "identity_hints" to hints))
    }

    override fun equals(other: Any?): Boolean =
        other is ChannelPayload && fields() == other.fields() && userId == other.userId &&
            accengageDeviceId == other.accengageDeviceId

    /**
     * accengageDeviceId is left out of the hash; equal payloads still hash alike because equals
     * compares it too.
     */
    override fun hashCode(): Int = 31 * fields().hashCode() + (userId?.hashCode() ?: 0)

    /**
     * Built through a(), so the text shows the payload's JSON form.
     */
    override fun toString(): String = "ChannelPayload(${a()})"
}
