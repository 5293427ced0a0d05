/*
 * Builds a Delete Confirmed command from a pair: the first element is delete, the second is
 * entities.
 */
package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted
import kotlin.Pair

internal val toDeleteConfirmed: (Pair<Boolean, EntitiesToBeDeleted>) -> NotificationsPage.Command.Delete.Confirmed =
    { NotificationsPage.Command.Delete.Confirmed(it.first, it.second) }
