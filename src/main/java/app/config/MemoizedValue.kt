package app.config

import parcel.ParcelReader
import kotlinx.coroutines.sync.Mutex as SuspendMutex

// Loads the value under a mutex; a null result is not kept and is loaded again next time.
internal class MemoizedValue<T>(
    private val loader: suspend () -> T,
) {
    private var cachedValue: T? = null
    private val mutex: SuspendMutex = ParcelReader.newMutex()

    /**
     * Because this reads cachedValue ?: loader(), a null value is never cached and triggers a
     * fresh load on each call.
     */
    suspend fun getOrLoad(): T? {
        mutex.lock()
        try {
            cachedValue = cachedValue ?: loader()
            return cachedValue
        } finally {
            // The unlock sits in finally, so a throwing loader still releases the mutex.
            mutex.unlock(null)
        }
    }
}
