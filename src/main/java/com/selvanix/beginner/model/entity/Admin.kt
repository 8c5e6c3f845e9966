/*
 * Serializable, fully mutable record of ID, USERNAME, USERNAME2 and DEPTID strings.
 */
package com.selvanix.beginner.model.entity

import java.io.Serializable

data class Admin(var ID: String, var USERNAME: String, var USERNAME2: String, var DEPTID: String) : Serializable {}
