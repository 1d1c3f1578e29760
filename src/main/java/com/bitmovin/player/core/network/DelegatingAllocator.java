package com.bitmovin.player.core.network;

import com.bitmovin.media3.exoplayer.upstream.Allocation;
import com.bitmovin.media3.exoplayer.upstream.Allocator;

/**
 * Forwards every call to an allocator that is set later.
 */
public final class DelegatingAllocator implements Allocator {
    public Allocator allocator;

    @Override
    public final Allocation a() {
        Allocation allocation = requireAllocator().a();
        return allocation;
    }

    @Override
    public final void b(Allocation allocation) {
        requireAllocator().b(allocation);
    }

    @Override
    public final void c(Allocator.AllocationNode allocationNode) {
        requireAllocator().c(allocationNode);
    }

    @Override
    public final void d() {
        requireAllocator().d();
    }

    @Override
    public final int e() {
        return requireAllocator().e();
    }

    /**
     * Throws when no allocator has been set yet.
     */
    public final Allocator requireAllocator() {
        Allocator allocator = this.allocator;
        if (allocator != null) {
            return allocator;
        }
        ci.c.S("allocator");
        throw null;
    }
}
