/*
 * Thin wrappers that forward toast requests to the ActivityStack singleton, always passing false
 * as the final argument.
 */
package com.selvanix.beginner.app.util

import com.selvanix.beginner.app.ActivityStack

object ToastUtils {
fun showMessage(message: String) {
    ActivityStack.instance().showToast(message, false)
}

fun showText(text: String) {
    ActivityStack.instance().showTextToast(text, false)
}

fun showMessageRes(resId: Int) {
    ActivityStack.instance().showToast(resId, false)
}

fun cancelMessage() {
    ActivityStack.instance().cancelToast()
}
}
