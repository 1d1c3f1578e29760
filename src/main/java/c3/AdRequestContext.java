/*
 * Holds one ad item in a final field; with no equals or hashCode override, it matches as a map key
 * only the same instance.
 */
package c3;

import com.bitmovin.player.core.ads.AdItemState;

/**
 * The user context of one IMA ad request: the ad item it was made for. The ads loader manager
 * keys its loaders by it, and the SDK hands it back with the request's loaded or error event.
 */
public final class AdRequestContext {
    public final AdItemState adItemState;

    public AdRequestContext(AdItemState adItemState) {
        this.adItemState = adItemState;
    }
}
