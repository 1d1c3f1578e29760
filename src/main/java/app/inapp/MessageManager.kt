/*
 * Answers two questions for in-app messages: whether the device is online, and whether a message's
 * remote data is still current. A separate collector forwards flow values to a consumer.
 */
package app.inapp

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.util.Consumer
import app.remoteconfig.ConfigViewModel
import app.remoteconfig.InAppMessage
import kotlinx.coroutines.flow.FlowCollector

/** Whether the device has a network connection now. */
open class NetworkHelper {
    open fun isConnected(context: Context): Boolean {
        // A missing ConnectivityManager and no active network both give false, because the ?.
        // chain then yields null and only true equals true.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

/**
 * The in-app messages' access to remote data: a message is ready while the remote data it came
 * from is the current data of its source (isCurrent decides that).
 */
class MessageManager(
    val context: Context,
    val viewModel: ConfigViewModel,
    val helper: NetworkHelper,
    private val isCurrent: (InAppMessage) -> Boolean,
) {
    /**
     * Decided entirely by the isCurrent function given at construction.
     */
    fun isReady(message: InAppMessage): Boolean = isCurrent(message)
}

/** Hands each collected value to the consumer. */
class MessageCollector(private val consumer: Consumer<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Each value is passed on at once, in the collecting coroutine.
        consumer.accept(value)
    }
}
