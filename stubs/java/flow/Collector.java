package flow;

/** Stand-in for kotlinx.coroutines' FlowCollector under a readable renamed name: a kotlinx.coroutines.flow.FlowCollector. */
public interface Collector<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
