/*
 * Gives a no-argument action the call shape of a suspend lambda, so a coroutine builder can run
 * it.
 */
package actions;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block (receiver, continuation) that runs a player call and returns its result without
 * suspending; runOnAppThread starts it on the app thread's scope.
 */
public final class SuspendPlayerAction implements Function2<Object, Object, Object> {
    public final NoArgFunction block;

    /**
     * The block never suspends, so no continuation is needed to resume it.
     */
    public SuspendPlayerAction(NoArgFunction block, Object continuation) {
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The block's result, Unit for setters, is returned directly as the coroutine's result.
        return block.invoke();
    }
}
