/*
 * Empty final class with no declared fields or methods.
 */
package com.bitmovin.player.base.dispatch;

public final class DispatchSupport {}
