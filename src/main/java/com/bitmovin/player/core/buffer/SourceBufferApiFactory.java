/*
 * Dependency-injection factory that resolves ManifestSources and a BufferApi from its providers on
 * every get call and wraps them in a new SourceBufferApi. The provided BufferApi becomes the
 * delegate for setBufferDuration.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.core.source.ManifestSources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SourceBufferApiFactory implements Factory {
    public final Provider sourceProvider;
    public final Provider bufferApi;

    public SourceBufferApiFactory(Provider sourceProvider, Provider bufferApi) {
        this.sourceProvider = sourceProvider;
        this.bufferApi = bufferApi;
    }

    @Override
    public final Object get() {
        ManifestSources manifestSources = (ManifestSources) this.sourceProvider.get();
        BufferApi api = (BufferApi) this.bufferApi.get();
        return new SourceBufferApi(manifestSources, api);
    }
}
