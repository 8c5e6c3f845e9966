/*
 * Logs an uncaught exception's stack frames, one per line, at debug level; its message is not
 * logged.
 */
package com.selvanix.beginner.app.util

import logging.Logger

class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        Logger.tag("ExceptionHandler").d(ex.stackTrace.joinToString("\n") { it.toString() })
    }
}
