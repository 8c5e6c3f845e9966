/*
 * Formats a date with a new SimpleDateFormat on each call; a null date yields a single space.
 */
package com.selvanix.beginner.app.util

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {

    fun formatDate(date: Date?, pattern: String): String = when (date) {
        null -> " "
        else -> SimpleDateFormat(pattern).format(date)
    }
}
