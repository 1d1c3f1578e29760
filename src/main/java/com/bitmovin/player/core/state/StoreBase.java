/*
 * Base of the stores, keeping the source id each was built with.
 */
package com.bitmovin.player.core.state;

public abstract class StoreBase<T extends ActionBase> {

    public final String sourceId;

    public StoreBase(String str) {
        this.sourceId = str;
    }
}
