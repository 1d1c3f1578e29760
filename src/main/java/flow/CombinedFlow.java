/*
 * A FlowSource whose collect runs one of three bodies chosen by kind, with source, arg and extra
 * as that body's inputs. Each branch returns COROUTINE_SUSPENDED when its call suspends and the
 * unit value otherwise.
 */
package flow;

import app.player.sync.SubtitleFlowCollector;
import app.player.sync.SubtitleFlowOperator;
import app.remoteconfig.ConfigViewModel;
import ci.c;
import dn.d_2;
import en.a_2;
import java.util.List;
import ln.q_2;
import app.push.airship.n_2;
import ao.z_2;
import zm.v_2;

public final class CombinedFlow implements FlowSource {
    public final int kind;

    public final FlowSource source;

    public final Object arg;

    public final Object extra;

    public CombinedFlow(FlowSource source, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
        this.extra = extra;
    }

    // kind picks which of the merged flow bodies runs
    @Override
    public final Object collect(NotificationHandler collector, d_2 continuation) {
        Object result;
        FlowSource source = this.source;
        Object unit = v_2.a;

        switch (kind) {
            case 0:
                // Kind 0 puts source and arg, which must be a FlowSource, into a two-element array
                // for c.v, along with a SubtitleFlowOperator built from extra.
                FlowSource[] flows = new FlowSource[]{source, (FlowSource) arg};
                result = c.v(continuation, n_2.x0, new SubtitleFlowOperator((q_2) extra, null, 5), collector, flows);
                if (result != a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            case 1:
                // Kind 1 needs arg as a FlowSource and extra as a q_2, and starts a z_2 holding
                // them, the collector and source through c.B.
                result = c.B(new z_2(collector, source, (FlowSource) arg, (q_2) extra, null), continuation);
                if (result != a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            default:
                // Any other kind needs arg as a ConfigViewModel and extra as a List, and collects
                // source through a SubtitleFlowCollector wrapping the collector.
                result = source.collect(new SubtitleFlowCollector(collector, (ConfigViewModel) arg, (List) extra, 2), continuation);
                if (result != a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
        }
    }
}
