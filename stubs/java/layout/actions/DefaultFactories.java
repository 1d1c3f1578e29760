package layout.actions;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlinx.coroutines' default exception constructor (the "no copy" factory of its
 * stack-trace recovery, which returns null for every exception) under a renamed name.
 */
public final class DefaultFactories {
    public static final Function1<Throwable, Throwable> DEFAULT_FACTORY = exception -> null;

    private DefaultFactories() {
    }
}
