/**
 * Stand-in for the push SDK's ad-id initializer: its flag flow (whether an ad id is tracked) and
 * the store of the tracked value.
 */
package initializer

import kotlinx.coroutines.flow.MutableStateFlow

class UAirshipAdInitializer {
    val flagState = MutableStateFlow(false)
    private val store = ValueStore()

    fun configProvider(): ValueStore = store

    class ValueStore {
        private var stored: String? = null

        fun setValue(value: String?) {
            stored = value
        }

        fun getValue(): String? = stored
    }
}
