/*
 * Decides whether the current process is the app's main one by reading its command line from /proc
 * and comparing it with the package name; any other process name compares unequal.
 */
package com.selvanix.beginner.app

import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.Log

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

fun isMainProcess(context: Context) = isPackageProcess(context)

private fun readProcessName(pid: Int): String? {
    var reader: BufferedReader? = null
    try {
        // cmdline holds NUL-separated arguments; readLine takes the first line, and the trim below
        // strips NUL padding because NUL sorts below space.
        reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
        var processName = reader.readLine()
        if (!TextUtils.isEmpty(processName)) {
            processName = processName.trim { it <= ' ' }
        }
        return processName
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    } finally {
        try {
            reader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // Any failure to open or read ends here, and null never equals the package name.
    return null
}

private fun isPackageProcess(context: Context): Boolean {
    val packageName = context.packageName
    val processName = readProcessName(Process.myPid())
    Log.d("BeginnerApp", "isMainProcess: packageName->$packageName\tprocessName->$processName")
    return packageName == processName
}
