/*
 * Describes the alert shown when a template cannot render, plus its store intent.
 */
package com.evmemex.settings.templateeditor.carousel

import android.content.Intent
import com.evmemex.rebar.ui.components.message.ActionAlertData

interface TemplateRenderingErrorAlert {
    val templateAlert: ActionAlertData
    val playStoreIntent: Intent
}
