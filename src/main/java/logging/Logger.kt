/*
 * Every method ends in print with a priority and a tag, which is either the fixed TAG or the tag
 * held by a Tagged that tag() returns. Several debug methods write identically and differ only in
 * whether they accept args.
 */
package logging

import android.util.Log

/**
 * The app's logger: a message with arguments is formatted with String.format, then written
 * through android.util.Log.
 */
object Logger {

    private const val TAG = "Beginner"

    class Tagged internal constructor(private val tag: String) {
        fun d(message: String, vararg args: Any?) = Logger.print(Log.DEBUG, tag, message, *args)
    }

    @JvmStatic fun tag(tag: String) = Tagged(tag)

    @JvmStatic fun d(message: String, vararg args: Any?) = print(Log.DEBUG, TAG, message, *args)

    @JvmStatic fun debug(message: String, vararg args: Any?) = print(Log.DEBUG, TAG, message, *args)

    @JvmStatic fun log(message: String, vararg args: Any?) = print(Log.DEBUG, TAG, message, *args)

    @JvmStatic fun logText(message: String) = print(Log.DEBUG, TAG, message)

    @JvmStatic fun logFormat(message: String) = print(Log.DEBUG, TAG, message)

    @JvmStatic fun info(message: String, vararg args: Any?) = print(Log.INFO, TAG, message, *args)

    @JvmStatic fun error(message: String) = print(Log.ERROR, TAG, message)

    /**
     * A Throwable is logged at ERROR as the text of its full stack trace.
     */
    @JvmStatic fun error(t: Throwable) = print(Log.ERROR, TAG, Log.getStackTraceString(t))

    @JvmStatic fun e(t: Throwable) = error(t)

    private fun print(priority: Int, tag: String, message: String, vararg args: Any?) {
        // Formatting runs only when args are given, so a message with a literal % passed to
        // logText, logFormat or error(String) is logged as-is.
        Log.println(priority, tag, if (args.isEmpty()) message else String.format(message, *args))
    }
}
