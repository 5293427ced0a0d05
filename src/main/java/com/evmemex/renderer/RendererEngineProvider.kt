/*
 * Keeps one RendererEngine per live activity of the two supported classes, creating it when that
 * activity is created and dropping it when it is destroyed. It listens to app-wide lifecycle
 * events from the moment the object is first used, and engines are handed out through
 * getRendererEngine, which reuses the cached one.
 */
package com.evmemex.renderer

import android.app.Activity
import com.evmemex.ActivityLifecycleHelper
import com.evmemex.activity.LoginActivity
import com.evmemex.activity.MainActivity

object RendererEngineProvider {
    private val _rendererEngineMap = mutableMapOf<Activity, RendererEngine>()

    init {
        ActivityLifecycleHelper.lifecycle()
            .filter { it.weakActivity.get()?.run { this.javaClass.isSupportedRendererActivity() } ?: false }
            .subscribe {
                when (it) {
                    is ActivityLifecycleHelper.ActivityEvent.Create -> getRendererEngine(it.weakActivity.get()!!)
                    is ActivityLifecycleHelper.ActivityEvent.Start -> {
                    }
                    is ActivityLifecycleHelper.ActivityEvent.Resume -> {
                    }
                    is ActivityLifecycleHelper.ActivityEvent.Pause -> {
                    }
                    is ActivityLifecycleHelper.ActivityEvent.Stop -> {
                    }
                    is ActivityLifecycleHelper.ActivityEvent.Destroy -> _rendererEngineMap.remove(it.weakActivity.get()!!)
                }
            }
    }

    /**
     * getOrPut builds an engine only on the first request for an activity, so a Create event and
     * later calls share it; this call itself does not check the activity's class.
     */
    fun getRendererEngine(activity: Activity) = _rendererEngineMap.getOrPut(activity) { generateRendererEngine(activity) }

    private fun getSupportedActivityInstanceIfAvailable(): Activity? =
        ActivityLifecycleHelper.visibleActivity?.let {
            if (!it.javaClass.isSupportedRendererActivity()) {
                null
            } else {
                it
            }
        }

    private fun generateRendererEngine(activity: Activity?): RendererEngine {
        val resolvedActivity = activity ?: getSupportedActivityInstanceIfAvailable()
            ?: throw RuntimeException("No Activity available? :/")

        return RendererEngine(RendererWebView(resolvedActivity))
    }


    private fun <T: Any> Class<T>.isSupportedRendererActivity(): Boolean {
        return this in listOf<Class<*>>(MainActivity::class.java, LoginActivity::class.java)
    }
}
