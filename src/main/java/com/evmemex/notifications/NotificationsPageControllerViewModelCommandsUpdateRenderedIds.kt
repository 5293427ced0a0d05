/*
 * Wraps a set of rendered string ids in an UpdateRenderedIds command.
 */
package com.evmemex.notifications

internal val toUpdateRenderedIds: (ids: Set<String>) -> NotificationsPage.Command.UpdateRenderedIds =
    { NotificationsPage.Command.UpdateRenderedIds(it) }
