/*
 * Each get call pulls one tag parser and one duration resolver from the providers and builds a new
 * DateRangeMetadataParser from them.
 */
package com.bitmovin.player.core.daterange;

import javax.inject.Provider;

public final class DateRangeMetadataParserFactory implements tm.b_2 {
    public final Provider tagParserProvider;
    public final Provider durationResolverProvider;

    public DateRangeMetadataParserFactory(Provider tagParserProvider, Provider durationResolverProvider) {
        this.tagParserProvider = tagParserProvider;
        this.durationResolverProvider = durationResolverProvider;
    }

    @Override
    public final Object get() {
        // The casts throw ClassCastException if a provider returns an object of another type.
        DateRangeTagParser tagParser = (DateRangeTagParser) tagParserProvider.get();
        DateRangeDurationResolver durationResolver = (DateRangeDurationResolver) durationResolverProvider.get();
        return new DateRangeMetadataParser(tagParser, durationResolver);
    }
}
