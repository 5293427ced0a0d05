/*
 * Tracks the template-rendering error alert on a given screen. The trackable is provided at
 * construction, and updateClicked records the alert's button tap.
 */
package com.evmemex.document.actions

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class DocumentTemplateRenderingAlertTracker(screenName: ScreenName) {

    private val tracker by lazy { SimpleTrackingPresenter<TrackingObject.TemplateRenderingError>(screenName, false) }

    /**
     * Reading tracker here creates the lazy instance straight away.
     */
    init {
        tracker.provideTrackable(TrackingObject.TemplateRenderingError())
    }

    fun updateClicked() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.TEMPLATE_RENDERING_ERROR))
    }

}
