package com.selvanix.beginner.model.entity

/**
 * A date as the backend sends it: milliseconds since the epoch, in time.
 */
data class Date(var time: Long)
