/*
 * Parses an attribute string by walking pairs built from the input and the shared value in
 * AttributesParserHolder.parserLazy, then collects those pairs into a LinkedHashMap.
 */
package com.bitmovin.player.core.util;

import ci.c;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttributesParserImpl implements AttributesParser {
    @Override
    public Map parseAttributes(String attributesString) {
        c.r(attributesString, "attributesString");
        un.g_2 regex = (un.g_2) AttributesParserHolder.parserLazy.getValue();
        regex.getClass();
        if (attributesString.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: "
                    + attributesString.length());
        }
        un.e_2 matches = new un.e_2(regex, attributesString, 0);
        un.f_2 matchMapper = un.f_2.f;
        tn.q_2 pairSequence = new tn.q_2(new tn.j_2(matches, matchMapper), b0.a_2.J0);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        tn.p_2 it = new tn.p_2(pairSequence);
        // For each pair, f becomes the key and s the value; a repeated key keeps its first
        // position in the LinkedHashMap but takes the last value seen.
        while (it.hasNext()) {
            zm.h_2 pair = (zm.h_2) it.next();
            linkedHashMap.put(pair.f, pair.s);
        }
        return an.c0.d0(linkedHashMap);
    }
}
