package com.ihsanbal.logging;

import okhttp3.internal.platform.Platform;

/**
 * Implementation of log printer
 */
public interface LogPrinter {

    /**
     * Default log printer, forwarding the message to {@link Platform}; the tag is ignored
     */
    LogPrinter DEFAULT = new LogPrinter() {
        @Override
        public void print(int priority, String tag, String msg) {
            Platform.get().log(priority, msg, null);
        }
    };

    /**
     * Prints log
     *
     * @param priority Log priority
     * @param tag      Log tag
     * @param msg      Log message
     */
    void print(int priority, String tag, String msg);
}
