/*
 * Sets up app-wide helpers and tells whether the running process is the app's main one. It does
 * this by comparing the package name with the current process's name, which is looked up once
 * through ActivityManager and then cached.
 */
package com.evmemex

import android.app.ActivityManager
import android.app.Application
import android.content.Context

import com.squareup.leakcanary.RefWatcher

open class BaseApplication : Application() {

    lateinit var refWatcher: RefWatcher
        private set

    companion object {
        fun initializeBaseApplication(application: Application) {
             App.init(application)

            // Lifecycle tracking starts only in the main process of a BaseApplication, while any
            // other Application gets it unconditionally.
            if (application is BaseApplication) {
                if (application.isMainProcess) {
                    ActivityLifecycleHelper.init(application)
                }
            } else {
                ActivityLifecycleHelper.init(application)
            }
        }
    }

    private val processNameCompat: String by lazy {
        val pid = android.os.Process.myPid()
        // The !! throws if no running process matches this pid.
        val process = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.firstOrNull { it.pid == pid }!!
        process.processName
    }


    val isMainProcess: Boolean by lazy()
    {
        packageName == processNameCompat
    }


    override fun onCreate() {

        // Assigned before super.onCreate(), so refWatcher is set before any later read; reading an
        // unset lateinit throws.
        refWatcher = if (isMainProcess) {
            RefWatcher.DISABLED
        }
        else{
            RefWatcher.DISABLED
        }

        super.onCreate()

    }

}
