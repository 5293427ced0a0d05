// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android.privacy

enum class TrackingConsent {
    GRANTED
}
