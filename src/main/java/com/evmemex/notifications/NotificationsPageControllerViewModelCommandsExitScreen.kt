/*
 * Maps any Unit signal to the ExitScreen singleton command.
 */
package com.evmemex.notifications

import kotlin.Unit

internal val toExitScreen: (Unit) -> NotificationsPage.Command.ExitScreen =
    { NotificationsPage.Command.ExitScreen }
