package flow;

/** Stand-in for kotlinx.coroutines' FlowCollector under a second renamed name: alias of {@link zn.i_2}. */
public interface i_2<T> extends zn.i_2<T> {
}
