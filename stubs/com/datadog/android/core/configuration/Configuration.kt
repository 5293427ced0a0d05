// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android.core.configuration

import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy

class Configuration private constructor() {
    /** The four switches turn logs, traces, crash reports and RUM on; none of them sends here. */
    class Builder(
        logsEnabled: Boolean,
        tracesEnabled: Boolean,
        crashReportsEnabled: Boolean,
        rumEnabled: Boolean
    ) {
        fun trackInteractions(): Builder = this

        fun trackLongTasks(): Builder = this

        fun useViewTrackingStrategy(strategy: ActivityViewTrackingStrategy): Builder = this

        fun build(): Configuration = Configuration()
    }
}
