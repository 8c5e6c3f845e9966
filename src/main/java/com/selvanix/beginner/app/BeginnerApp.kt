/*
 * Application that forwards attachBaseContext, onCreate and onTerminate to an AppModuleManager
 * built from the base context, and exposes whether the player SDK's CDE service has started.
 */
package com.selvanix.beginner.app

import android.app.Application
import android.content.Context
import app.init.AppModuleManager

class BeginnerApp : Application() {

    /**
     * Assigned in attachBaseContext, which Android calls before onCreate, so the later callbacks
     * find it set.
     */
    private lateinit var moduleManager: AppModuleManager

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        moduleManager = AppModuleManager(base)
        moduleManager.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        moduleManager.onCreate(this)
    }

    override fun onTerminate() {
        moduleManager.onTerminate(this)
        super.onTerminate()
    }

    companion object {

        /**
         * Set once the player SDK's CDE service has started; videos can't play before that.
         */
        @Volatile
        internal var cdeInitialized = false

        fun isCdeInitialized(): Boolean = cdeInitialized
    }
}
