/*
 * Wraps the entities chosen for deletion in a Delete Trigger command.
 */
package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted

internal val toDeleteTrigger: (EntitiesToBeDeleted) -> NotificationsPage.Command.Delete.Trigger =
    { NotificationsPage.Command.Delete.Trigger(it) }
