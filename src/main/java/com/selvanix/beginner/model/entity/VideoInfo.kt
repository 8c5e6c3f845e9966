/*
 * Describes one video and its learned flag, and turns the record into JSON.
 */
package com.selvanix.beginner.model.entity

import com.google.gson.Gson

data class VideoInfo(
        var contentId: String,
        var description: String,
        var groupnum: String,
        var isLearn: String,
        var media_path: String,
        var media_time: String,
        var title: String
) {
    /**
     * Only "1" counts as learned; "0" or any other value gives false.
     */
    fun isLearned(): Boolean = when (isLearn) {
        "1" -> true
        "0" ->false
        else -> false
    }


    /**
     * Builds a new Gson on each call, so JSON keys follow property names such as media_path.
     */
    fun toJson() = Gson().toJson(this)
}
