/*
 * Fans Application lifecycle calls out to a fixed module list and keeps one activity-callbacks
 * object registered on the Application while it lives. attachBaseContext only forwards to the
 * modules. onCreate stores the Application and registers the callbacks before forwarding.
 * onTerminate unregisters the callbacks, then forwards.
 */
package app.init

import android.app.Application
import android.content.Context
import com.selvanix.beginner.app.ActivityStack
import com.selvanix.beginner.app.AppActivityCallbacks
import com.selvanix.beginner.app.AppModule

class AppModuleManager(context: Context) : AppLifecycleListener {

    /**
     * Set only in onCreate, so calling onTerminate before onCreate throws an
     * uninitialized-property error.
     */
    private lateinit var mApplication: Application

    private val activityCallbacks: Application.ActivityLifecycleCallbacks =
        AppActivityCallbacks(
            ActivityStack.Holder.getInstance()
        )
    private val modules: List<AppModule> =
        listOf(
            AppModule()
        )

    override fun attachBaseContext(base: Context) {
        modules.forEach {
            it.attachBaseContext(base)
        }
    }

    override fun onCreate(application: Application) {
        this.mApplication = application
        this.mApplication.registerActivityLifecycleCallbacks(
            activityCallbacks
        )

        modules.forEach { it.onCreate(application = this.mApplication) }
    }

    override fun onTerminate(application: Application) {
        this.mApplication.unregisterActivityLifecycleCallbacks(
            activityCallbacks
        )
        modules.forEach { it.onTerminate(application = this.mApplication) }
    }
}
