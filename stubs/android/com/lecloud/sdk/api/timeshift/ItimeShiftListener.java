package com.lecloud.sdk.api.timeshift;

/**
 * Stand-in for the LeCloud player SDK's time-shift listener type (no registry serves the SDK).
 */
public interface ItimeShiftListener {
}
