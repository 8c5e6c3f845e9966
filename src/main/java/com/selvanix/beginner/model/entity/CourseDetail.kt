package com.selvanix.beginner.model.entity

import ct.c_2

/**
 * Both lists are nullable, so callers must handle null as well as empty.
 */
data class CourseDetail(
    @field:c_2(a = "course") var courses: List<Course>?,
    @field:c_2(a = "teachingPoint") var teachingPoints: List<TeachingPoint>?
)
