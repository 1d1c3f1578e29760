/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.bitmovin.player.core.daterange;

public final class DateRangeDefaults {}
