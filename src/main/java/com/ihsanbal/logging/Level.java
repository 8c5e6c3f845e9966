package com.ihsanbal.logging;

/**
 * How much the interceptor logs: NONE nothing, BASIC the request and response lines with their
 * printable bodies.
 */
public enum Level {
    NONE,
    BASIC
}
