// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android.log

/** A logger that keeps and sends nothing. */
class Logger private constructor() {
    class Builder {
        fun setNetworkInfoEnabled(enabled: Boolean): Builder = this

        fun setDatadogLogsEnabled(enabled: Boolean): Builder = this

        fun build(): Logger = Logger()
    }
}
