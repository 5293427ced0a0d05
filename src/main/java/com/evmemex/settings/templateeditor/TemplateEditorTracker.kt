/*
 * Reports analytics for the template editor through three lazily built presenters, each given its
 * trackable object when it is first used. Whether the editor runs as the first-time design flow
 * decides both the screen name and which trackable the screen tracker carries. Render errors reuse
 * that screen name, while guided tour actions always report under the first-time design screen.
 */
package com.evmemex.settings.templateeditor

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class TemplateEditorTracker(type: TemplateEditorNav.Type?) {
    /**
     * A null type, or any type other than FTU_DESIGN, falls to the settings screen name.
     */
    internal val screenName =
        if (type == TemplateEditorNav.Type.FTU_DESIGN)
            ScreenName.FTU_GET_STARTED_WITH_INVOICING_DESIGN
        else
            ScreenName.SETTINGS_TEMPLATE_EDITOR

    private val templateRenderingErrorTracker by lazy {
        SimpleTrackingPresenter<TrackingObject.TemplateRenderingError>(screenName, false).apply {
            provideTrackable(TrackingObject.TemplateRenderingError())
        }
    }

    private val guidedTourTracking by lazy {
        SimpleTrackingPresenter<TrackingObject.GuidedTour>(ScreenName.FTU_GET_STARTED_WITH_INVOICING_DESIGN, false).apply {
            provideTrackable(TrackingObject.GuidedTour(InputIdentifier.GuidedTour.GET_STARTED_WITH_INVOICING))
        }
    }

    private val screenTracker by lazy {
        // This tests the constructor argument again instead of reading screenName, so the two stay
        // matched only because they share the same condition.
        if (type == TemplateEditorNav.Type.FTU_DESIGN) {
            SimpleTrackingPresenter<TrackingObject.GetStartedWithInvoicing>(screenName, true).apply {
                provideTrackable(TrackingObject.GetStartedWithInvoicing())
            }
        } else {
            SimpleTrackingPresenter<TrackingObject.TemplateEditor>(screenName, true).apply {
                provideTrackable(TrackingObject.TemplateEditor())
            }
        }
    }

    fun trackScreenView() {
        screenTracker.trackScreen()
    }

    fun trackPresented() {
        screenTracker.trackAction(TrackingAction.Presented())
    }

    fun trackExit() {
        screenTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
    }

    fun trackRenderError() {
        templateRenderingErrorTracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.TEMPLATE_RENDERING_ERROR)
        )
    }

    /**
     * The action is forwarded unchanged, so the caller decides which guided tour event is
     * reported.
     */
    fun trackGuidedTourAction(action: TrackingAction) {
        guidedTourTracking.trackAction(action)
    }
}
