/**
 * Stand-in for a broadcast receiver that the release build merged under this name. Only kind 5 is
 * made by the files that build: the screen-state receiver of the ads SDK's receiver registry
 * (PdfAnimationController role 1), which hands each broadcast on to the registered receivers whose
 * filter matches it.
 */
package p0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;

public final class e_2 extends BroadcastReceiver {
    public final pdf.animation.PdfAnimationController owner;
    public final int kind;

    public e_2(pdf.animation.PdfAnimationController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<Map.Entry<?, ?>> entries;
        synchronized (owner) {
            entries = new ArrayList<>(((Map<?, ?>) owner.animator).entrySet());
        }
        for (Map.Entry<?, ?> entry : entries) {
            if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                ((BroadcastReceiver) entry.getKey()).onReceive(context, intent);
            }
        }
    }
}
