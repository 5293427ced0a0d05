/*
 * Thin layer over the ThreatMetrix SDK singleton. It configures the SDK, starts profiling runs and
 * keeps the handle of the latest run so that run can be cancelled.
 */
package com.evmemex.threatmetrix

import android.app.Application
import com.lexisnexisrisk.threatmetrix.TMXConfig
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle
import java.util.concurrent.TimeUnit

class ThreatMetrixWrapper {

    // region Fields
    private val tmxProfiling: TMXProfiling get() = TMXProfiling.getInstance()
    /**
     * Overwritten by every profile() call and null until the first one, so calling cancel() before
     * any run does nothing.
     */
    private var tmxProfilingHandle: TMXProfilingHandle? = null
    // endregion

    fun initialize(
        application: Application,
        orgId: String,
        fpServerName: String,
        timeoutMillis: Int
    ) {
        val config = TMXConfig().apply {
            setContext(application)
            setOrgId(orgId)
            setFPServer(fpServerName)
            setProfileTimeout(
                timeoutMillis,
                TimeUnit.MILLISECONDS
            )
        }
        tmxProfiling.init(config)
    }

    fun cancel() {
        tmxProfilingHandle?.cancel()
    }

    fun profile(resultCallback: (TMXProfilingHandle.Result) -> Unit) {
        tmxProfilingHandle = tmxProfiling.profile {
            resultCallback.invoke(it)
        }
    }
}
