/*
 * A one-method callback: a running task hands each progress note to onInfo as text.
 */
package com.bitmovin.player.core.callbacks;

/**
 * Receives a plain text note on what a task is doing (e.g. the offline DRM licence task's
 * "Renew existing DRM license").
 */
public interface SourceInfoCallback {
    void onInfo(String str);
}
