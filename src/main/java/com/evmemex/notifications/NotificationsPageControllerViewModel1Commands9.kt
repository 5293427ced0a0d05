package com.evmemex.notifications

import kotlin.Unit

/**
 * Any Unit signal maps to ExitScreen; the signal carries no data.
 */
internal val commands9: (Unit) -> NotificationsPage.Command.ExitScreen =
    { NotificationsPage.Command.ExitScreen }
