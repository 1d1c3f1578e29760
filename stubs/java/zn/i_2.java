package zn;

/** Stand-in for kotlinx.coroutines' FlowCollector under its renamed name: a kotlinx.coroutines.flow.FlowCollector. */
public interface i_2<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
