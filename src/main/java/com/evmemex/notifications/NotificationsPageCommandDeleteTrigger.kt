package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted

/**
 * Command carrying the entities chosen for deletion; built by toDeleteTrigger.
 */
data class `NotificationsPage$Command$Delete$Trigger`(
    val entities: EntitiesToBeDeleted
) : NotificationsPage.Command() {

    // Uses the short name rather than the full class name
    override fun toString(): String = "Trigger(entities=$entities)"
}
