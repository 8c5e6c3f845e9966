/*
 * Immutable record of four nullable strings and a nullable createdate.
 */
package com.selvanix.beginner.model.entity

data class BookPick(
    val jsfs: String?,
    val yjdz: String?,
    val lxdh: String?,
    val lxdz: String?,
    val createdate: Date?
) {
}
