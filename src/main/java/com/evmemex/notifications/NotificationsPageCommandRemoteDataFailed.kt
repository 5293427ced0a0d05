package com.evmemex.notifications

/**
 * Carries the throwable from a failed remote request; shown in toString.
 */
data class `NotificationsPage$Command$RemoteData$Failed`(
    val throwable: Throwable
) : NotificationsPage.Command() {

    // Uses the short name rather than the full class name
    override fun toString(): String = "Failed(throwable=$throwable)"
}
