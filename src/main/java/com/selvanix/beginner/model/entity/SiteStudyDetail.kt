/*
 * Holds one on-site study record for the month and turns its raw fields into display text: a
 * coloured status label and a date with a time range.
 */
package com.selvanix.beginner.model.entity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.selvanix.beginner.app.util.DateFormatter

/**
 * "当月现场学习记录信息"详细信息
 */
data class SiteStudyDetail(
    var endtime: String,//结束时间
    var kejianid: String,//课件id
    var photo1: String,//照片1
    var photo2: String,//照片2
    var roomaddress: String,//教室地点
    var roomname: String,//教室名称
    var starttime: String,//开始时间
    var studystate: String,//本次学习状态
    var teachdate: Date,//上课时间
    var teachdetailid: String, // 教学安排明细Id
    var yuyue_id: String   //预约id
) {

    /**
     * Maps the studystate code to a label coloured over its full length: "0" is yellow, "1" is
     * green and "2" is red. Any other code gives an empty string, so the caller shows blank text.
     */
    fun getStudyState(): CharSequence {
        return when (studystate) {
            "0" -> {
                SpannableString("未完成").apply {
                    setSpan(
                        ForegroundColorSpan(Color.YELLOW),
                        0,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            }
            "1" -> {
                SpannableString("已完成").apply {
                    setSpan(
                        ForegroundColorSpan(Color.GREEN),
                        0,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            }
            "2" -> {
                SpannableString("旷课").apply {
                    setSpan(
                        ForegroundColorSpan(Color.RED),
                        0,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            else -> ""
        }
    }

    /**
     * Copies teachdate's time into a java.util.Date, formats it as yyyy-MM-dd, then appends
     * starttime and endtime unchanged. For example, starttime "08:00" and endtime "10:00" give
     * "<date> 08:00至10:00".
     */
    fun getTeachDate(): String {
        return String.format(
            "%s %s至%s",
            DateFormatter.formatDate(java.util.Date(teachdate.time), "yyyy-MM-dd"),
            starttime,
            endtime
        )
    }

}
