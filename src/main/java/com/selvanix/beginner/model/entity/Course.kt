/*
 * Course record whose string form is just dataname; the other fields are left out.
 */
package com.selvanix.beginner.model.entity

data class Course(
    var datakey: String,
    var dataname: String,
    var datatype: String,
    var datatype2: String,
    var datatype3: String,
    var datavalue: String,
    var id: String,
    var parantcode: String,
    var remark: String,
    var state: String,
    var xssx: Int
) {
    override fun toString(): String {
        return dataname
    }

    /**
     * Calls Any.toString, giving class name, '@' and hex hashCode; since data-class hashCode uses
     * fields, equal courses give equal strings.
     */
    fun identityString(): String {
        return super.toString()
    }
}
