/** Stand-in for kotlinx.coroutines' Mutex() factory function under its renamed name: hands on to MutexKt.Mutex. */
package parcel;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class ParcelReader {
    private ParcelReader() {
    }

    /** A new unlocked mutex. */
    public static Mutex newMutex() {
        return MutexKt.Mutex(false);
    }
}
