/*
 * Holds one teaching point as twelve mutable string fields; toString returns only BMMC, so any
 * list or view that prints the object shows that value.
 */
package com.selvanix.beginner.model.entity

data class TeachingPoint(
        var BMJB: String,
        var BMLX: String,
        var BMMC: String,
        var BZ: String,
        var CZHM: String,
        var ID: String,
        var LXDH: String,
        var LXDZ: String,
        var SJBM: String,
        var STATE: String,
        var XZQH: String,
        var YZBM: String
) {

    override fun toString(): String {
        return BMMC
    }

    fun identityString(): String {
        // Calls Any's toString rather than the override above.
        return super.toString()
    }
}
