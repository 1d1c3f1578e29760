/*
 * There are three values, and None means no pause or resume is pending.
 */
package downloadtask;

/** A pause or resume of PersistentDownloadManager that is asked for and not yet finished. */
public enum TaskState {
    None,
    Paused,
    Resumed
}
