/*
 * Holds one user's data as a Serializable data class and derives display text from two fields. The
 * userType code selects a label, and a password equal to newUser marks the account kind and
 * payment option.
 */
package com.selvanix.beginner.model.entity

import java.io.Serializable

data class User(
        var city: String,
        var createDate: Long,
        var lxdh: String,
        var school: String,
        var sfzmhm: String,
        var teachdept: String,
        var token: String,
        var userId: String,
        var userType: String,
        var username: String,
        var zjcx: String,
        var password: String
) : Serializable {
    /**
     * Copies each UserX field in order, with createDate taken as the Long from its time property.
     */
    constructor(x: UserX) : this(
            x.city, x.createDate.time, x.lxdh, x.school, x.sfzmhm, x.teachdept,
            x.token, x.userId, x.userType, x.username, x.zjcx, x.password
    )

    val type: String
        get() {
            when (userType) {
                "A1" -> return "初次申请科目一"
                "A4" -> return "初次申请科目四"
                "B1" -> return "增驾科目一"
                "B4" -> return "增驾科目四"
            }
            // Any code other than the four above yields an empty label.
            return ""
        }

    val account: String
        get() {
            return if ("newUser" == password)
                "手机注册（可手机缴费）"
            else
                "非手机注册（现场缴费）"
        }

    /**
     * Uses the same password test as account, so the label and this flag always agree.
     */
    fun isShowToPay(): Boolean {
        return "newUser" == password
    }
}
