/*
 * Contract for a source of offline options: it exposes the OfflineOptions store and the selected
 * and required stream keys for given content options, and it can be released.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.core.offlineoptions.OfflineOptions;

import java.util.List;

public interface OfflineOptionsProvider {

    public abstract OfflineOptions getStore();

    public abstract List getSelectedStreamKeys(OfflineContentOptions options);

    public abstract List getRequiredStreamKeys(OfflineContentOptions options);

    public abstract void release();
}
