/*
 * Runs one Airship proxy operation, picked by an integer code, as a deferred callable. The codes
 * cover screen tracking, channel tag edits, contact identify or reset, locale override, message
 * center actions, preference center access and a notification-channel check. invoke switches on
 * action inside module.proxy. Codes 0–8 return Unit, code 9 returns a PendingResult that is filled
 * later, and any other code returns a Boolean. Branches that need an id throw
 * IllegalArgumentException through requireNotNull when value is null.
 */
package app.push.airship

import android.app.NotificationChannel
import android.app.NotificationManager
import channel.ChannelTagEditor
import com.urbanairship.reactnative.AirshipModule
import coroutines.Scopes
import kotlinx.coroutines.launch
import messagecenter.MessageCenter
import result.PendingResult
import java.util.HashSet
import java.util.Locale

/** Runs one of the module's proxy calls, selected by [action], with [value] as its argument. */
class AirshipModuleAction(
        private val module: AirshipModule,
        private val value: String?,
        private val action: Int
) : () -> Any? {

    /**
     * Fixes action to 4, the locale override branch, and takes the arguments in swapped order.
     */
    constructor(value: String?, module: AirshipModule) : this(module, value, 4)

    override fun invoke(): Any? {
        with(module.proxy) {
            when (action) {
                0 -> analytics.analyticsProvider().trackScreen(value)
                // Taking the tag out of tagsToRemove before adding it to tagsToAdd keeps it from
                // being queued in both sets within one edit.
                1 -> {
                    val tag = requireNotNull(value)
                    val editor = ChannelTagEditor(channel.channelProvider())
                    editor.tagsToRemove.remove(tag)
                    editor.tagsToAdd.add(tag)
                    editor.apply()
                }
                // Mirror of code 1: drops the tag from tagsToAdd and queues it for removal.
                2 -> {
                    val tag = requireNotNull(value)
                    val editor = ChannelTagEditor(channel.channelProvider())
                    editor.tagsToAdd.remove(tag)
                    editor.tagsToRemove.add(tag)
                    editor.apply()
                }
                // A null or blank value resets the contact, so "  " resets rather than identifying
                // with spaces.
                3 -> if (value.isNullOrBlank()) {
                    contact.contactProvider().reset()
                } else {
                    contact.contactProvider().identify(value)
                }
                // Unlike code 3 this checks isNullOrEmpty, so a blank but non-empty value such as
                // " " still reaches Locale.forLanguageTag.
                4 -> if (value.isNullOrEmpty()) {
                    locale.localeManagerProvider().setLocaleOverride(null)
                } else {
                    locale.localeManagerProvider().setLocaleOverride(Locale.forLanguageTag(value))
                }
                // Throws if the id is null or no inbox message matches. An already-read message is
                // left alone. Otherwise the local flag is set and the id goes, in a one-element
                // set, to markMessagesRead on the MessageCenter instance.
                5 -> {
                    val messageId = requireNotNull(value)
                    val message = requireNotNull(messageCenter.messageCenterProvider().inbox.getMessage(messageId))
                    if (!message.read) {
                        message.read = true
                        val ids = HashSet<String>()
                        ids.add(message.messageId)
                        MessageCenter.instance().inbox.markMessagesRead(ids)
                    }
                }
                // value may be null here. display runs in a coroutine launched from
                // Scopes.create(), so invoke returns before it completes.
                6 -> {
                    val center = messageCenter
                    val messageId = value
                    Scopes.create().launch { center.display(messageId) }
                }
                // Throws if the id is null or no inbox message matches it; otherwise that message
                // is deleted.
                7 -> {
                    val messageId = requireNotNull(value)
                    requireNotNull(messageCenter.messageCenterProvider().inbox.getMessage(messageId)).delete()
                }
                8 -> {
                    val preferenceCenterId = requireNotNull(value)
                    preferenceCenter.preferenceCenterProvider().open(preferenceCenterId)
                }
                // Returns the PendingResult at once; the config is fetched in the preference
                // center's scope and set on the result when getConfig returns.
                9 -> {
                    val preferenceCenterId = requireNotNull(value)
                    val center = preferenceCenter.preferenceCenterProvider()
                    val result = PendingResult()
                    center.scope.launch { result.setResult(center.getConfig(preferenceCenterId)) }
                    return result
                }
                else -> {
                    // Any other code treats value as a notification channel id. It returns true
                    // only if the channel exists and its importance is not 0, so a missing channel
                    // yields false.
                    val channelId = requireNotNull(value)
                    val notificationManager = push.context.getSystemService("notification") as NotificationManager
                    val notificationChannel: NotificationChannel? = notificationManager.getNotificationChannel(channelId)
                    return notificationChannel != null && notificationChannel.importance != 0
                }
            }
        }
        // Reached only by codes 0–8, since code 9 and the fallback return earlier.
        return Unit
    }
}
