/*
 * Maps every controller event, whatever its value, to TrackScreen.
 */
package com.evmemex.notifications

import com.evmemex.controller.ControllerEvent

internal val toTrackScreen: (ControllerEvent) -> NotificationsPage.Command.TrackScreen =
    { NotificationsPage.Command.TrackScreen }
