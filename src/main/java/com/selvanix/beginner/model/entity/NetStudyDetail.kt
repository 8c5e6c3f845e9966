/*
 * Holds one study-log record and turns its ispass code into a display label: "1" gives green text,
 * "0" gives red text, and any other value gives an empty string.
 */
package com.selvanix.beginner.model.entity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

data class NetStudyDetail(
    var content_id: String,
    var finishtime: String,
    var ispass: String,
    var photo1: String,
    var photo2: String,
    var study_log_id: String,
    var title: String,
    var user_id: String,
    var video_user_time: String
) {
    /**
     * Makes the Java getter getIsPass instead of the default isPass() that Kotlin gives a property
     * whose name starts with "is".
     */
    @get:JvmName("getIsPass")
    val isPass: CharSequence
        get() {
            return when (this.ispass) {
                "1" -> {
                    // The span covers the whole label, for example indices 0 to 2 here, and
                    // INCLUSIVE_INCLUSIVE also colours text inserted at either end.
                    SpannableString("通过")
                        .apply {
                            setSpan(
                                ForegroundColorSpan(Color.GREEN),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                }
                "0" -> {
                    SpannableString("未通过")
                        .apply {
                            setSpan(
                                ForegroundColorSpan(Color.RED),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                }
                else -> {
                    ""
                }
            }
        }
}
