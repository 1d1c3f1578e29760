package wn;

/** Stand-in for kotlinx.coroutines' CoroutineScope under a second renamed name: alias of {@link coroutines.b0_2}. */
public interface b0_2 extends coroutines.b0_2 {
}
