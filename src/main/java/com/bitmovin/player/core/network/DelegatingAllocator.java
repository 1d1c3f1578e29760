/*
 * Forwards every Allocator call to the allocator held in its public field. This lets the real
 * allocator be set or swapped after this object has been handed out.
 */
package com.bitmovin.player.core.network;

import com.bitmovin.media3.exoplayer.upstream.Allocation;
import com.bitmovin.media3.exoplayer.upstream.Allocator;

public final class DelegatingAllocator implements Allocator {
    public Allocator allocator;

    @Override
    public final Allocation allocate() {
        Allocation allocation = requireAllocator().allocate();
        return allocation;
    }

    @Override
    public final void release(Allocation allocation) {
        requireAllocator().release(allocation);
    }

    @Override
    public final void release(Allocator.AllocationNode allocationNode) {
        requireAllocator().release(allocationNode);
    }

    @Override
    public final void trim() {
        requireAllocator().trim();
    }

    @Override
    public final int getTotalBytesAllocated() {
        return requireAllocator().getTotalBytesAllocated();
    }

    @Override
    public final int getIndividualAllocationLength() {
        return requireAllocator().getIndividualAllocationLength();
    }

    /**
     * Every forwarding method goes through this check. While the field is null, no call reaches an
     * allocator.
     */
    public final Allocator requireAllocator() {
        Allocator allocator = this.allocator;
        if (allocator != null) {
            return allocator;
        }
        ci.c.S("allocator");
        // Ends in throw null, which raises a NullPointerException if the preceding call returns.
        throw null;
    }
}
