/*
 * Pairs a mutex with a subscriber that may be assigned later, and compares two instances by both
 * fields through ci.c.g.
 */
package session;

import player.PlayerComponent;

public final class Dependency {
    public final eo.a_2 mutex;
    public PlayerComponent subscriber;

    public Dependency(eo.d_2 d) {
        this.mutex = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Dependency))
            return false;
        Dependency dependency = (Dependency)obj;
        if (!ci.c.g(this.mutex, dependency.mutex))
            return false;
        return ci.c.g(this.subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        int j = this.mutex.hashCode();
        PlayerComponent subscriber = this.subscriber;
        // mutex must be non-null. Because subscriber is mutable, changing it after storing the
        // object in a hashed collection changes its hash.
        return j * 31 + (subscriber == null ? 0 : subscriber.hashCode());
    }

    public final String toString() {
        String str = "Dependency(mutex=";
        String str2 = ", subscriber=";
        return str + mutex + str2 + subscriber + ")";
    }
}
