/*
 * Wraps a VideoInfo with changeable display state: state text, colour resource id and enabled
 * flag.
 */
package com.selvanix.beginner.model.entity

data class VideoState(
        val title: String,
        val src: String,
        var state:String,
        var colorResId: Int,
        var isEnable: Boolean,
        val videoInfo: VideoInfo
)
