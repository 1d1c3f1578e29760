/*
 * Contract for picking one URL string out of a list of base URLs.
 */
package com.bitmovin.player.core.dash;

import java.util.List;

public interface BaseUrlSelector {
    String selectBaseUrl(List baseUrls);
}
