/*
 * Sends onboarding analytics for a template screen that has two states, loading and rendered
 * preview, each reported through its own tracking presenter. Screen views and "presented" actions
 * go to whichever presenter matches the current state, while button taps always go to the preview
 * presenter.
 */
package com.evmemex.ftu.pages.customizetemplate

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class CustomizeTemplateTracker(
    private val loadingTrackingPresenter: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(
        ScreenName.FTU_ONBOARDING_TEMPLATE_LOADING
    ),
    private val renderedTrackingPresenter: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(
        ScreenName.FTU_ONBOARDING_TEMPLATE_PREVIEW
    )
) {
    /**
     * Each presenter gets its own fresh Onboarding trackable once, at construction, before any
     * tracking call can be made.
     */
    init {
        loadingTrackingPresenter.provideTrackable(TrackingObject.Onboarding())
        renderedTrackingPresenter.provideTrackable(TrackingObject.Onboarding())
    }

    /**
     * The flag picks one presenter per call: true records the loading screen, false records the
     * preview screen.
     */
    fun screenView(isLoading: Boolean) {
        if (isLoading) {
            loadingTrackingPresenter.trackScreen()
        } else {
            renderedTrackingPresenter.trackScreen()
        }
    }

    fun screenPresented(isLoading: Boolean) {
        if (isLoading) {
            loadingTrackingPresenter.trackAction(TrackingAction.Presented())
        } else {
            renderedTrackingPresenter.trackAction(TrackingAction.Presented())
        }
    }

    /**
     * Button taps only happen on the rendered preview, so they are never sent to the loading
     * presenter.
     */
    fun exploreAppTapped() {
        renderedTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.EXPLORE_THE_APP))
    }

    fun getSetupInvoiceTapped() {
        renderedTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GET_SETUP_FOR_INVOICING))
    }
}
