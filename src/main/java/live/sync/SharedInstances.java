/*
 * Holds one f_2, created when this class is initialised and shared through the static field.
 */
package live.sync;

import com.bitmovin.player.core.q.f_2;

public abstract class SharedInstances {

    public static final f_2 instance = new f_2();
}
