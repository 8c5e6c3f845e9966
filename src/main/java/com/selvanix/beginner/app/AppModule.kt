package com.selvanix.beginner.app

import android.app.Application
import android.content.Context
import app.api2.UserCache
import app.init.AppLifecycleListener
import com.lecloud.sdk.config.LeCloudPlayerConfig
import com.selvanix.beginner.app.util.CrashHandler

/**
 * The process-wide set-up the app needs, done once in the main process.
 */
class AppModule : AppLifecycleListener {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        if (!isMainProcess(application)) {
            return
        }
        UserCache.init(application)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        // The player SDK: videos play once its CDE service has started.
        LeCloudPlayerConfig.getInstance().setOnInitListener { BeginnerApp.cdeInitialized = true }
        LeCloudPlayerConfig.init(application)
    }

    override fun onTerminate(application: Application) {
    }
}
