/*
 * Mutable record whose fields are all non-null: IDs, TEACHDATE, an Int REMAINCOUNT, and text
 * codes.
 */
package com.selvanix.beginner.model.entity

data class ClassOrder(
    var ID: String,
    var ROOMID: String,
    var TEACHDATE: Date,
    var REMAINCOUNT: Int,
    var KEJIANID: String,
    var YWLX: String,
    var STARTTIME: String
) {
}
