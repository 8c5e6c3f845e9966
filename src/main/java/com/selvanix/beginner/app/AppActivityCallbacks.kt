/*
 * Pushes each activity onto the given ActivityStack when it is created and removes it when it is
 * destroyed. The stack therefore holds the created, not yet destroyed activities in creation
 * order. The other lifecycle events do nothing.
 */
package com.selvanix.beginner.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the ActivityStack in step with the activities' lives.
 */
class AppActivityCallbacks(private val stack: ActivityStack) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.push(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
