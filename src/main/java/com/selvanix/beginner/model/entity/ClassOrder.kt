package com.selvanix.beginner.model.entity

/**
 * All properties are mutable vars and feed equals/hashCode, so changing one after insertion into a
 * HashSet or map key breaks lookups.
 */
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
