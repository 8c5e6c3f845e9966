package com.lecloud.sdk.api.stats;

/**
 * Stand-in for the LeCloud player SDK's stats type (no registry serves the SDK).
 */
public interface IStats {
}
