/*
 * Adapts a media3 BaseUrlExclusionList to the BaseUrlSelector interface, reducing a list of DASH
 * BaseUrl entries to one URL string. The exclusion list makes the choice, and when it offers none
 * a fallback is taken from the same list.
 */
package com.bitmovin.player.core.dash;

import an.CollectionsKt;

import ci.Intrinsics;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.exoplayer.dash.manifest.BaseUrl;

import java.util.List;

public final class BaseUrlExclusionSelector implements BaseUrlSelector {
    public final BaseUrlExclusionList baseUrlExclusionList;

    public BaseUrlExclusionSelector(BaseUrlExclusionList baseUrlExclusionList) {
        Intrinsics.r(baseUrlExclusionList, "baseUrlExclusionList");
        this.baseUrlExclusionList = baseUrlExclusionList;
    }

    @Override // com.bitmovin.player.core.dash.BaseUrlSelector
    public final String selectBaseUrl(List urls) {
        Intrinsics.r(urls, "urls");
        // A null result means the exclusion list made no choice. That case is handled below so the
        // method still ends with a BaseUrl whose url string is returned.
        BaseUrl url = this.baseUrlExclusionList.selectBaseUrl(urls);
        if (url == null) {
            url = (BaseUrl) CollectionsKt.k0(urls);
        }
        String selectedUrl = url.url;
        Intrinsics.q(selectedUrl, "url");
        return selectedUrl;
    }
}
