package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted

/**
 * Command carrying the entities for which a delete confirmation is shown.
 */
data class `NotificationsPage$Command$Delete$ShowConfirmation`(
    val entities: EntitiesToBeDeleted
) : NotificationsPage.Command() {

    // Uses the short name rather than the full class name
    override fun toString(): String = "ShowConfirmation(entities=$entities)"
}
