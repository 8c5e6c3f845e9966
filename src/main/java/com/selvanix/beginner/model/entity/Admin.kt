package com.selvanix.beginner.model.entity

import java.io.Serializable

/**
 * Implements Serializable, so every property type must also be serializable. All four are String
 * here.
 */
data class Admin(var ID: String, var USERNAME: String, var USERNAME2: String, var DEPTID: String) : Serializable {}
