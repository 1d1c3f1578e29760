/*
 * Value holder, with final fields, for the companion ad containers, a flag to discard ads while
 * casting, and the IMA config. Equality, hashing and the text form are built from all three
 * fields.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.ima.ImaConfig2;

import java.util.List;

public final class InternalAdConfig {
    public final List companionAdContainers;
    public final boolean discardAdsWhileCasting;
    public final ImaConfig2 imaConfig;

    public InternalAdConfig(List list, boolean z, ImaConfig2 imaConfig) {
        this.companionAdContainers = list;
        this.discardAdsWhileCasting = z;
        this.imaConfig = imaConfig;
    }

    @Override
    public final int hashCode() {
        List list = this.companionAdContainers;
        // Computes (listHash * 31 + flagHash) * 31 + imaHash, using 0 for a null list and 1231 or
        // 1237 for the flag; a null list with a true flag gives 38161 plus the IMA hash. imaConfig
        // must be non-null here.
        return this.imaConfig.hashCode() + ((((list == null ? 0 : list.hashCode()) * 31) + (this.discardAdsWhileCasting ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "InternalAdConfig(companionAdContainers=" + this.companionAdContainers + ", discardAdsWhileCasting="
                + this.discardAdsWhileCasting + ", imaConfig=" + this.imaConfig + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalAdConfig)) {
            return false;
        }
        InternalAdConfig internalAdConfig = (InternalAdConfig) obj;
        return ci.c.g(this.companionAdContainers, internalAdConfig.companionAdContainers) && this.discardAdsWhileCasting == internalAdConfig.discardAdsWhileCasting && ci.c.g(this.imaConfig, internalAdConfig.imaConfig);
    }
}
