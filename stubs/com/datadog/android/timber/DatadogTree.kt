// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android.timber

import com.datadog.android.log.Logger
import timber.log.Timber

/** A Timber tree that hands nothing on. */
class DatadogTree(logger: Logger) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
