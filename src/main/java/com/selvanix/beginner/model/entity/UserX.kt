/*
 * Holds one user's account record as mutable, non-null fields, including a token and a password;
 * data class equality compares every field.
 */
package com.selvanix.beginner.model.entity

import java.util.Date

data class UserX(
        var city: String,
        var createDate: Date,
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
)
