/*
 * Course type whose string form is typeName alone, leaving out userType.
 */
package com.selvanix.beginner.model.entity

data class CourseType(
    var typeName: String,
    var userType: String
) {
    override fun toString(): String {
        return typeName
    }
}
