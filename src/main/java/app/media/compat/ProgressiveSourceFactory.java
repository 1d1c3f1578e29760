/*
 * Supplier that builds a ProgressiveMediaSource.Factory each time get is called, pairing the
 * stored data source factory with extractorsFactory from the stored holder.
 */
package app.media.compat;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.source.DefaultMediaSourceFactory;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;
import com.google.common.base.Supplier;

public final class ProgressiveSourceFactory implements Supplier {
    public final Object mediaSourceHolder;
    public final Object dataSourceFactory;

    public ProgressiveSourceFactory(Object obj, DataSource.Factory factory) {
        this.mediaSourceHolder = obj;
        this.dataSourceFactory = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // The holder is stored as Object and must be a
        // DefaultMediaSourceFactory.DelegateFactoryLoader, or this cast throws ClassCastException.
        // A new factory is created on every call.
        DefaultMediaSourceFactory.DelegateFactoryLoader d_2Var = (DefaultMediaSourceFactory.DelegateFactoryLoader) this.mediaSourceHolder;
        DataSource.Factory factory = (DataSource.Factory) this.dataSourceFactory;
        return new ProgressiveMediaSource.Factory(factory, d_2Var.extractorsFactory);
    }
}
