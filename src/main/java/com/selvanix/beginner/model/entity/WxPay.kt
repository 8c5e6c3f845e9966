/*
 * Holds payment request fields read by Gson; JSON key "package" maps to packageX, since package is
 * a Kotlin keyword.
 */
package com.selvanix.beginner.model.entity

import com.google.gson.annotations.SerializedName

data class WxPay(
        var sign: String,
        var timestamp: String,
        var noncestr: String,
        var partnerid: String,
        var prepayid: String,
        @SerializedName("package")
        var packageX: String,
        var appid: String,
        var extdata: String
)
