package com.bitmovin.player.analytics.metrics;

/**
 * Empty final class that declares no fields, methods or constructors.
 */
public final class AnalyticsConstants {}
