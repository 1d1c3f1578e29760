/*
 * Collects optional event attributes through chained setters and turns them into a JSONObject,
 * leaving out any attribute that is still null. Each setter stores one value and returns the same
 * builder, so calls can be chained in any order before toJson; toJson only reads the fields, so it
 * can be called more than once.
 */
package sdk.dalnolio.io.events

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builder for the JSON payload of an event; only the attributes that were set are written.
 */
class EventBuilder {

    private var event: String? = null
    private var accountId: String? = null
    private var visitorId: String? = null
    private var deviceTime: Long? = null
    private var orientation: String? = null
    private var duration: String? = null
    private var activeTime: JSONArray? = null

    /**
     * Passing null clears an earlier accountId, so toJson then leaves the key out.
     */
    fun setAccountId(accountId: String?): EventBuilder {
        this.accountId = accountId
        return this
    }

    /**
     * A nullable Long tells an unset time apart from zero, so a time of 0 is still written.
     */
    fun setDeviceTime(deviceTime: Long): EventBuilder {
        this.deviceTime = deviceTime
        return this
    }

    fun setEvent(event: String): EventBuilder {
        this.event = event
        return this
    }

    fun setOrientation(orientation: String): EventBuilder {
        this.orientation = orientation
        return this
    }

    fun setVisitorId(visitorId: String?): EventBuilder {
        this.visitorId = visitorId
        return this
    }

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        // Each let runs only for a non-null field, so an unset attribute adds no key at all rather
        // than a JSON null; for example, calling only setEvent("open") gives {"event":"open"}.
        event?.let {
            jsonObject.put("event", it)
        }
        deviceTime?.let {
            jsonObject.put("device_time", it)
        }
        visitorId?.let {
            jsonObject.put("visitorId", it)
        }
        accountId?.let {
            jsonObject.put("accountId", it)
        }
        orientation?.let {
            jsonObject.put("orientation", it)
        }
        duration?.let {
            jsonObject.put("duration", it)
        }
        activeTime?.let {
            jsonObject.put("activeTime", it)
        }

        return jsonObject
    }

    companion object
}
