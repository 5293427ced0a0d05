package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted

/**
 * Data class whose equality covers both delete and entities.
 */
data class `NotificationsPage$Command$Delete$Confirmed`(
    val delete: Boolean,
    val entities: EntitiesToBeDeleted
) : NotificationsPage.Command() {

    /**
     * Consistent with equality on both fields; for example delete=true hashes to 31 plus the
     * entities hash.
     */
    override fun hashCode(): Int = (if (delete) 1 else 0) * 31 + entities.hashCode()

    // Uses the short name rather than the full class name
    override fun toString(): String = "Confirmed(delete=$delete, entities=$entities)"
}
