package app.core

import android.app.Application

/** A component of the SDK: its application context, its data store and the group it belongs to. */
abstract class DataStoreManager(
    val context: Application,
    val dataStore: Source2,
) {
    /** The component's group id. */
    abstract fun groupId(): Int
}
