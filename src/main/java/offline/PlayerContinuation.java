/*
 * Between suspensions this holds the last resumed value, the label and a saved player;
 * invokeSuspend stores the value, sets label's sign bit, and re-enters e_2.c with false and
 * itself.
 */
package offline;

import com.bitmovin.player.core.offline3.e_2;

// Continuation state for the suspending call to e_2.c
public final class PlayerContinuation extends fn.c {

    public Object result;
    public int label;
    public final e_2 player;
    public e_2 ownerPlayer;

    public PlayerContinuation(e_2 player, dn.d_2 continuation) {
        super(continuation);
        this.player = player;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return e_2.c(this.player, false, this);
    }
}
