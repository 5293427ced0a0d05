/*
 * Shows or hides the feedback button in the drawer's account header; hiding uses GONE, so the
 * button takes no layout space.
 */
package com.evmemex.page

import android.view.View
import kotlin.Unit

class ToggleTopSendFeedbackVisibility(private val viewModel: ControllerViewModel) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        viewModel.controller.drawerAccountHeader.sendFeedback.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
