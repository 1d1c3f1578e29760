/*
 * Wraps a session ID so that it compares, hashes and prints by that ID alone; the constructor
 * passes the ID to ci.c.r before storing it.
 */
package session;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String id) {
        ci.c.r(id, "sessionId");

        this.sessionId = id;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SessionDetails)) {
            return false;
        }

        return ci.c.g(sessionId, ((SessionDetails) other).sessionId);
    }

    public final int hashCode() {
        return sessionId.hashCode();
    }

    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ')';
    }
}
