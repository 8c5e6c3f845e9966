package com.selvanix.beginner.model.entity

/**
 * Every field is nullable, so readers must handle absent values. Equality compares all five.
 */
data class BookPick(
    val jsfs: String?,
    val yjdz: String?,
    val lxdh: String?,
    val lxdz: String?,
    val createdate: Date?
) {
}
