/*
 * Holds BookPick's five nullable fields plus a non-null list of Area entries.
 */
package com.selvanix.beginner.model.entity

data class BookResult(
    val jsfs: String?,
    val yjdz: String?,
    val lxdh: String?,
    val lxdz: String?,
    val createdate: Date?,
    val areaList: List<Area>
) {
}
