/*
 * Mutable record with upper-case field names: CREATETIME and TEACHDATE are java.util.Date,
 * LENGTHTIME and TOTALCOUNT are Int, and every other field is a String.
 */
package com.selvanix.beginner.model.entity

import java.util.Date

data class OrderDetail(
    var AMPM: String,
    var CREATETIME: Date,
    var ENDTIME: String,
    var ID: String,
    var KEJIANID: String,
    var LENGTHTIME: Int,
    var REMARK: String,
    var ROOMID: String,
    var STARTTIME: String,
    var STUDYSTATE: String,
    var TEACHDATE: Date,
    var TEACHDETAILID: String,
    var TOTALCOUNT: Int,
    var USERID: String
)
