/*
 * Holds nullable course and teaching-point lists that Gson fills from the JSON keys course and
 * teachingPoint.
 */
package com.selvanix.beginner.model.entity

import com.google.gson.annotations.SerializedName

data class CourseDetail(
    @field:SerializedName("course") var courses: List<Course>?,
    @field:SerializedName("teachingPoint") var teachingPoints: List<TeachingPoint>?
)
