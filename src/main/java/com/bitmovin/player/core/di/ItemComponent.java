/*
 * Implementations are built one per source by ItemComponents.ItemFactory.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.core.source.SourceBundle;

/** The graph of one source: it gives the per-source services a source is bound to. */
public interface ItemComponent {
    SourceBundle a();
}
