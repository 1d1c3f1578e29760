/*
 * Pairs an event class key with an action as a value, with equality and hash code over both fields
 * so equal pairs can stand in for each other in sets and map keys.
 */
package view.layout;

import kotlin.jvm.internal.Intrinsics;

import actions.EventAction;
import events.EventClassKey;
import handlers.EventActionHandler;

public final class Subscription {

    public final EventClassKey eventClass;
    public final EventAction action;

    public Subscription(EventClassKey eventClass, EventActionHandler action) {
        this.eventClass = eventClass;
        this.action = action;
    }

    public final int hashCode() {
        // Combines as 31 * eventClass hash + action hash; both fields are dereferenced, so neither
        // may be null here.
        return this.action.hashCode() + (this.eventClass.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription other = (Subscription) obj;
        if (!Intrinsics.areEqual(this.eventClass, other.eventClass)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, other.action);
    }

    public final String toString() {
        EventClassKey eventClass = this.eventClass;
        EventAction action = this.action;
        return "Subscription(eventClass=" + eventClass + ", action=" + action + ")";
    }
}
