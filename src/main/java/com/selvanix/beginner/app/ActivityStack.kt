/*
 * Tracks activities in an ArrayList in push order, so the last entry is the newest and the first
 * is the oldest. Toasts are shown through the newest entry. Holder keeps the one shared instance,
 * and instance() and get() both return it. At most one toast is held, and each new toast cancels
 * the previous one.
 */
package com.selvanix.beginner.app

import android.app.Activity
import android.widget.Toast

/**
 * The app's live activities, oldest first, kept current by AppActivityCallbacks; toasts are shown
 * through the newest one.
 */
class ActivityStack private constructor() {

    object Holder {
        private val instance = ActivityStack()

        fun getInstance(): ActivityStack = instance
    }

    private val activities = ArrayList<Activity>()

    private var toast: Toast? = null

    fun push(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun topActivity(): Activity? = activities.lastOrNull()

    fun bottomActivity(): Activity? = activities.firstOrNull()

    fun showToast(message: String, longDuration: Boolean) {
        val activity = topActivity() ?: return
        cancelToast()
        toast = Toast.makeText(activity.applicationContext, message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            .apply { show() }
    }

    fun showToast(resId: Int, longDuration: Boolean) {
        val activity = topActivity() ?: return
        // The string is resolved through the top activity; with no activity, nothing is shown.
        showToast(activity.getString(resId), longDuration)
    }

    fun showTextToast(text: String, longDuration: Boolean) {
        showToast(text, longDuration)
    }

    fun cancelToast() {
        toast?.cancel()
        toast = null
    }

    /**
     * Finishes every activity, newest first.
     */
    fun exit() {
        cancelToast()
        // reversed() walks a copy, so changes to the list can't disturb the loop. clear then
        // empties the list at once, without waiting for each destroy callback.
        activities.reversed().forEach { it.finish() }
        activities.clear()
    }

    companion object {
        fun instance(): ActivityStack = Holder.getInstance()

        fun get(): ActivityStack = Holder.getInstance()
    }
}
