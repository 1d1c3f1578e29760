/*
 * Declares an empty public final class with no fields or methods.
 */
package com.bitmovin.player.core.offline3;

public final class DeviceStateRequirementMappings {

}
