/*
 * Immutable key/name pair whose toString yields only DATANAME, hiding DATAKEY.
 */
package com.selvanix.beginner.model.entity

data class Area(val DATAKEY: String, val DATANAME: String) {
    override fun toString(): String {
        return DATANAME
    }
}
