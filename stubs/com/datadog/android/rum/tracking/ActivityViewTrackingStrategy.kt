// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android.rum.tracking

class ActivityViewTrackingStrategy(trackExtras: Boolean)
