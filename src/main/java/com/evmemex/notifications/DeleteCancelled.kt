/*
 * View effect carrying the entities whose deletion was cancelled.
 */
package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted

data class Cancelled(
    val entities: EntitiesToBeDeleted
) : NotificationsPage.ViewEffect()
