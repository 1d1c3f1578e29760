package coroutines;

/** Stand-in for kotlinx.coroutines' CoroutineScope under its renamed name: a kotlinx.coroutines.CoroutineScope. */
public interface b0_2 extends kotlinx.coroutines.CoroutineScope {
}
