/*
 * Value holder for IMA settings: two optional callbacks, an optional list of preferred UI elements
 * and a required preferred UI type. Equality and hashing cover all four fields.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback;
import com.bitmovin.player.api.advertising.BeforeInitializationCallback;
import com.bitmovin.player.api.advertising.ima.ImaUiType;

import java.util.List;

public final class ImaConfig2 {
    public final BeforeInitializationCallback beforeInitialization;
    public final AdsManagerAvailableCallback onAdsManagerAvailable;
    public final List preferredUiElements;
    public final ImaUiType preferredUiType;

    public ImaConfig2(AdsManagerAvailableCallback adsManagerAvailableCallback, BeforeInitializationCallback beforeInitializationCallback, ImaUiType preferredUiType, List preferredUiElements) {
        // The callbacks and the element list may be null, as equals and hashCode allow. The UI
        // type is dereferenced in hashCode, so it must be set.
        ci.c.r(preferredUiType, "preferredUiType");
        this.beforeInitialization = beforeInitializationCallback;
        this.onAdsManagerAvailable = adsManagerAvailableCallback;
        this.preferredUiElements = preferredUiElements;
        this.preferredUiType = preferredUiType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImaConfig2)) {
            return false;
        }
        ImaConfig2 imaConfig2 = (ImaConfig2) obj;
        // The UI type is compared with ==, and the other three fields are compared through ci.c.g.
        return ci.c.g(this.beforeInitialization, imaConfig2.beforeInitialization) && ci.c.g(this.onAdsManagerAvailable, imaConfig2.onAdsManagerAvailable) && ci.c.g(this.preferredUiElements, imaConfig2.preferredUiElements) && this.preferredUiType == imaConfig2.preferredUiType;
    }

    public final int hashCode() {
        int iHashCode;
        BeforeInitializationCallback beforeInitializationCallback = this.beforeInitialization;
        int iHashCode2 = 0;
        if (beforeInitializationCallback == null) {
            iHashCode = 0;
        } else {
            iHashCode = beforeInitializationCallback.hashCode();
        }
        int i = iHashCode * 31;
        AdsManagerAvailableCallback adsManagerAvailableCallback = this.onAdsManagerAvailable;
        // Each null optional field contributes 0. The result is ((h1 * 31 + h2) * 31 + h3) * 31 +
        // typeHash, so with all three optional fields null the hash is just the UI type's hash.
        int i2 = (i + (adsManagerAvailableCallback == null ? 0 : adsManagerAvailableCallback.hashCode())) * 31;
        List list = this.preferredUiElements;
        if (list != null) {
            iHashCode2 = list.hashCode();
        }
        return this.preferredUiType.hashCode() + ((i2 + iHashCode2) * 31);
    }

    public final String toString() {
        // The text uses the label InternalImaConfig rather than the class name and lists all four
        // fields.
        return "InternalImaConfig(beforeInitialization=" + this.beforeInitialization + ", onAdsManagerAvailable=" + this.onAdsManagerAvailable + ", preferredUiElements=" + this.preferredUiElements + ", preferredUiType=" + this.preferredUiType + ')';
    }
}
