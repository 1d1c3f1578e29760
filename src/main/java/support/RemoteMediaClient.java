/*
 * Stores the int kind it is built with in a public final field and does nothing else.
 */
package support;

/**
 * The release build's merged value builder that analytics.event.EventHolder's static initialiser
 * makes once (kind 2, the default instance of the event wrapper); only its int constructor is
 * called. It keeps the kind it was made for.
 */
public final class RemoteMediaClient {
    public final int kind;

    public RemoteMediaClient(int kind) {
        this.kind = kind;
    }
}
