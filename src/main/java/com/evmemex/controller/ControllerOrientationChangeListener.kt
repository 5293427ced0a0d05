/*
 * Listener that sets the activity's requested orientation as each controller change starts; change
 * completion does nothing.
 */
package com.evmemex.controller

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler

/**
 * Applies the screen orientation requested by the [BaseController] being shown to its activity.
 */
class ControllerOrientationChangeListener : ControllerChangeHandler.ControllerChangeListener {

    override fun onChangeStarted(to: Controller?,
                                 from: Controller?,
                                 isPush: Boolean,
                                 container: ViewGroup,
                                 handler: ControllerChangeHandler) {

        // A null controller, or one that is not a BaseController, counts as having no requested
        // orientation.
        val fromScreenOrientation = (from as? BaseController<*>)?.screenOrientation
        var toScreenOrientation = (to as? BaseController<*>)?.screenOrientation

        // No requested orientation for this Controller, set it to portrait if the previous one had a forced orientation.
        if (fromScreenOrientation != null && toScreenOrientation == null) {
            // Example: leaving a screen forced to landscape for one with no request switches back
            // to portrait. If neither screen has a request, nothing changes.
            toScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Prefers the incoming controller's activity and falls back to the outgoing one; with
        // neither, the orientation is left alone.
        val activity = to?.activity ?: from?.activity

        activity?.apply {
            val activityOrientation = requestedOrientation
            // Writes only when the value differs, so an orientation already in place is not
            // requested again.
            if (toScreenOrientation != null && activityOrientation != toScreenOrientation) {
                requestedOrientation = toScreenOrientation
            }
        }

    }

    override fun onChangeCompleted(to: Controller?,
                                   from: Controller?,
                                   isPush: Boolean,
                                   container: ViewGroup,
                                   handler: ControllerChangeHandler) {
    }

    companion object
}
