/*
 * Wraps an unread count in a NotificationEvent and passes the value through unchanged.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object NotificationEventMapper : (Int) -> HomeEvent.NotificationEvent {
    override fun invoke(unreadCount: Int) = HomeEvent.NotificationEvent(unreadCount)
}
