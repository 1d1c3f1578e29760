package app.media.compat;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;

import supplier.ValueSupplier;

public final class ProgressiveSourceFactory implements ValueSupplier {
    public final Object mediaSourceHolder;
    public final Object dataSourceFactory;

    public ProgressiveSourceFactory(Object obj, DataSource.Factory factory) {
        this.mediaSourceHolder = obj;
        this.dataSourceFactory = factory;
    }

    @Override // supplier.ValueSupplier
    public final Object get() {
        com.bitmovin.media3.exoplayer.source.d_2 d_2Var = (com.bitmovin.media3.exoplayer.source.d_2) this.mediaSourceHolder;
        DataSource.Factory factory = (DataSource.Factory) this.dataSourceFactory;
        return new ProgressiveMediaSource.Factory(factory, d_2Var.a);
    }
}
