package flow;

/** Stand-in for kotlinx.coroutines' FlowCollector under a readable renamed name: alias of {@link zn.i_2}. */
public interface Collector<T> extends zn.i_2<T> {
}
