/*
 * Holds the teaching-point and course-type lists offered when registering.
 */
package com.selvanix.beginner.model.entity

data class RegInfo(
    var deptList: List<TeachingPoint>?,//登记单位
    var userTypeList: List<CourseType>? //登记类型
)
