/*
 * Creates a new HlsDateRangeParser on every get call, handing it the AttributesParser taken from
 * the injected provider at that moment.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.core.util.AttributesParser;

import javax.inject.Provider;

import tm.b_2;

public final class HlsDateRangeParserFactory implements b_2 {
    public final Provider parserProvider;

    public HlsDateRangeParserFactory(Provider parserProvider) {
        this.parserProvider = parserProvider;
    }

    @Override
    public final Object get() {
        // A provider value of another type fails at this cast.
        AttributesParser manifestParser = (AttributesParser) this.parserProvider.get();
        return new HlsDateRangeParser(manifestParser);
    }
}
