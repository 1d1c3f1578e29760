package coroutines;

/** Stand-in for kotlinx.coroutines' CoroutineScope under a readable renamed name: alias of {@link wn.b0_2}. */
public interface TaskScope extends wn.b0_2 {
}
