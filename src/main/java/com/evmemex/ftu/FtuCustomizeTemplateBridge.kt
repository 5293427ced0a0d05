/*
 * Contract for hosting a renderer in a container with render-state callbacks, and for opening the
 * template editor.
 */
package com.evmemex.ftu

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

interface FtuCustomizeTemplateBridge {
    fun setUpRendererController(
        activity: FragmentActivity,
        container: ViewGroup,
        onRenderStateChanged: (isRendered: Boolean) -> Unit,
    )

    fun goToTemplateEditor(getSetupForInvoicingEnabled: Boolean)
}
