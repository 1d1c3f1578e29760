/*
 * Runs one helper call per entry in the list on the ChannelMapper executor, with the kind deciding
 * the entry type and the mode each entry is wrapped with.
 */
package app.notification.tasks;

import android.os.Build;

import com.google.android.gms.internal.cast.h1_2;

import holder.WorkCancelEntry;
import holder.WorkEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkCancelTask implements Callable {
    // Selects which kind of entries the list holds.
    public final int kind;
    public final List entries;

    public WorkCancelTask(ArrayList arrayList, int i) {
        this.kind = i;
        this.entries = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                // Kind 0 does nothing below API 26; either way call always returns null, so a
                // caller gets no value back.
                if (Build.VERSION.SDK_INT >= 26) {
                    for (WorkEntry workEntry : (List<WorkEntry>) this.entries) {
                        h1_2.b(h1_2.f(new androidx.work.impl.utils.a_2(workEntry, 1), ChannelMapper.executor));
                    }
                    return null;
                }
                return null;
            default:
                // Every other kind treats the entries as WorkCancelEntry values and wraps them
                // with mode 2.
                for (WorkCancelEntry workCancelEntry : (List<WorkCancelEntry>) this.entries) {
                    h1_2.b(h1_2.f(new androidx.work.impl.utils.a_2(workCancelEntry, 2), ChannelMapper.executor));
                }
                return null;
        }
    }
}
