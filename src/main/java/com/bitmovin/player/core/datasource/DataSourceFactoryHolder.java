/*
 * Bundles the three data-source factories a source uses: one for manifests, one for media data and
 * an optional one for HLS variant playlists. The fields are public and mutable so a caller can
 * swap each one for a cache-wrapped version after construction. Equality, hashing and the text
 * form cover all three fields.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.player.core.network.ContextDataSourceFactory;

import intrinsics.Checks;

public final class DataSourceFactoryHolder {
    public DataSource.Factory dataDataSourceFactory;
    public DataSource.Factory manifestDataSourceFactory;
    /**
     * Null unless the source needs a separate variant-playlist factory; the other two factories
     * are expected to be non-null.
     */
    public DataSource.Factory variantDataSourceFactory;

    public DataSourceFactoryHolder(ContextDataSourceFactory manifestFactory, ContextDataSourceFactory dataFactory, ContextDataSourceFactory variantFactory) {
        this.manifestDataSourceFactory = manifestFactory;
        this.dataDataSourceFactory = dataFactory;
        this.variantDataSourceFactory = variantFactory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataSourceFactoryHolder)) {
            return false;
        }
        DataSourceFactoryHolder dataSourceFactoryHolder = (DataSourceFactoryHolder) obj;
        if (!Checks.areEqual(this.manifestDataSourceFactory, dataSourceFactoryHolder.manifestDataSourceFactory)) {
            return false;
        }
        if (!Checks.areEqual(this.dataDataSourceFactory, dataSourceFactoryHolder.dataDataSourceFactory)) {
            return false;
        }
        return Checks.areEqual(this.variantDataSourceFactory, dataSourceFactoryHolder.variantDataSourceFactory);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as ((manifest * 31) + data) * 31 + variant, with a null variant
        // counting as 0. A null manifest or data factory throws here.
        int hashCode = this.manifestDataSourceFactory.hashCode() * 31;
        int combined = (this.dataDataSourceFactory.hashCode() + hashCode) * 31;
        DataSource.Factory factory = this.variantDataSourceFactory;
        return combined + (factory == null ? 0 : factory.hashCode());
    }

    @Override
    public final String toString() {
        return "DataSourceFactoryHolder(manifestDataSourceFactory=" + this.manifestDataSourceFactory + ", dataDataSourceFactory=" + this.dataDataSourceFactory + ", variantDataSourceFactory=" + this.variantDataSourceFactory + ')';
    }
}
