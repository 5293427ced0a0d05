/*
 * Sends template-editor navigation taps under one of two screens chosen once from the type.
 * FTU_DESIGN reports under the get-started design screen with a GetStartedWithInvoicing trackable.
 * Every other type reports under the customize-invoice screen with a TemplateEditor trackable.
 */
package com.evmemex.settings.templateeditor

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class TemplateEditorNavTracker(type: TemplateEditorNav.Type) {

    private val tracker =
        if (type == TemplateEditorNav.Type.FTU_DESIGN) {
            // Both presenters are built with screen-bind tracking off. This class itself sends
            // only the Next and tab actions.
            SimpleTrackingPresenter<TrackingObject>(ScreenName.FTU_GET_STARTED_WITH_INVOICING_DESIGN, shouldTrackScreenBinds = false).apply {
                provideTrackable(TrackingObject.GetStartedWithInvoicing())
            }
        } else {
            SimpleTrackingPresenter<TrackingObject>(ScreenName.SETTINGS_CUSTOMIZE_INVOICE, shouldTrackScreenBinds = false).apply {
                provideTrackable(TrackingObject.TemplateEditor())
            }
        }

    fun trackNext() = tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT))

    /**
     * The tab is reported by its trackingValue, not by the enum name.
     */
    fun trackTabTapped(tabIdentifier: InputIdentifier.Tab) =
        tracker.trackAction(TrackingAction.TabTapped(name = tabIdentifier.trackingValue))
}
