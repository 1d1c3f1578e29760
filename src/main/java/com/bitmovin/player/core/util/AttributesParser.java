/*
 * Contract for turning one attribute string into a Map of parsed entries.
 */
package com.bitmovin.player.core.util;

import java.util.Map;

public interface AttributesParser {
    Map parseAttributes(String attributesString);
}
