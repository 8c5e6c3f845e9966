package com.lecloud.sdk.surfaceview;

/**
 * Stand-in for the LeCloud player SDK's video surface type (no registry serves the SDK).
 */
public interface ISurfaceView {
}
