/*
 * Declares three Application lifecycle hooks, given a base Context or Application.
 */
package app.init

import android.app.Application
import android.content.Context

interface AppLifecycleListener {

    fun attachBaseContext(base: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

}
