/*
 * Receives each new AdItemState to translate, and is disposed together with its owner.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.ads.AdItemState;

public interface AdBreakTranslator extends Disposable {
    void translateAdBreak(AdItemState adItemState);
}
