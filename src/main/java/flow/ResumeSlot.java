/*
 * A slot whose volatile _state, reached through STATE_UPDATER, marks it claimed or free: a stores
 * e_2.c only when the state is null, and b clears it and returns c9.a_2.b.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import ao.a_2;
import ao.b_2;
import com.facebook.imageutils.e_2;
import dn.d_2;

public final class ResumeSlot extends b_2 {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER;

    private volatile Object _state;

    // Claims the slot when it is still free.
    @Override
    public final boolean a(a_2 node) {
        SlotOwner owner = (SlotOwner) node;
        AtomicReferenceFieldUpdater updater = STATE_UPDATER;
        boolean allocated;
        // A non-null state means the slot is taken, so further claims return false until b resets
        // it.
        if (updater.get(this) != null) {
            allocated = false;
        } else {
            updater.set(this, e_2.c);
            allocated = true;
        }
        return allocated;
    }

    // Releases the slot; nothing is left to resume.
    @Override
    public final d_2[] b(a_2 node) {
        SlotOwner owner = (SlotOwner) node;
        STATE_UPDATER.set(this, null);
        return c9.a_2.b;
    }

    static {
        // The updater is bound by name to the _state field, so renaming that field makes class
        // initialisation fail.
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ResumeSlot.class, Object.class,
                "_state");
    }
}
