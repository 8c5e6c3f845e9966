package com.selvanix.beginner.app.util

import gn.a_2

class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Only the stack frames are logged; the message and cause are not written.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        val logger = a_2.a("ExceptionHandler")
        logger.d(ex.stackTrace.joinToString("\n") { it.toString() })
    }
}
