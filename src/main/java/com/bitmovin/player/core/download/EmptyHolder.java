package com.bitmovin.player.core.download;

public final class EmptyHolder {
    // the int argument only tells this constructor apart from the private one
    public EmptyHolder(int marker) {
        // Delegates to the private constructor; marker is ignored.
        this();
    }

    private EmptyHolder() {
    }
}
