/*
 * Wraps a non-null list of schedule entries and is encoded by ScheduleSurrogateSerializer.
 * Equality and hashing delegate to the list, so two instances whose lists are equal, in the same
 * order, are equal.
 */
package app.surrogate;

import com.bitmovin.player.core.v0.u4$a;

import ci.Intrinsics;

import java.util.List;

@go.Serializable(with = ScheduleSurrogateSerializer.class)
public final class ScheduleSurrogate {
    public final List schedule;

    public ScheduleSurrogate(List schedule) {
        // A null list is rejected here, which lets hashCode call schedule.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        this.schedule = schedule;
    }

    static {
        new u4$a(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleSurrogate)) {
            return false;
        }
        ScheduleSurrogate other = (ScheduleSurrogate) obj;
        if (!Intrinsics.areEqual(this.schedule, other.schedule)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.schedule.hashCode();
    }

    public final String toString() {
        return androidx.core.app.g_2.q(new StringBuilder("ScheduleSurrogate(schedule="), this.schedule, ')');
    }
}
