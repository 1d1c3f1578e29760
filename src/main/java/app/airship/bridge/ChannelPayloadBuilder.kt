/*
 * A mutable holder for a payload's fields. The four Booleans default to false and so are always
 * written, while each nullable field starts as null and is left out unless set.
 */
package app.airship.bridge

import zl.b_2

/** The fields of a channel registration payload, set one by one before ChannelPayload(builder) fixes them. */
class ChannelPayloadBuilder {
    var optIn: Boolean = false
    var background: Boolean = false
    var deviceType: String? = null
    var pushAddress: String? = null
    var localeLanguage: String? = null
    var localeCountry: String? = null
    var timezone: String? = null
    var setTags: Boolean = false
    /**
     * ChannelPayload copies this set when it is built, so editing it afterwards leaves built
     * payloads unchanged.
     */
    var tags: Set<String>? = null
    var tagChanges: b_2? = null
    var userId: String? = null
    var accengageDeviceId: String? = null
    var locationSettings: Boolean? = null
    var appVersion: String? = null
    var sdkVersion: String? = null
    var deviceModel: String? = null
    var androidApiVersion: Int? = null
    var carrier: String? = null
    var deliveryType: String? = null
    var contactId: String? = null
    var isActivity: Boolean = false
}
