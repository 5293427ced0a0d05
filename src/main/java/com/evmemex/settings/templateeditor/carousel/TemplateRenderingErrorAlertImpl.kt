/*
 * Builds the template rendering error alert from string and drawable resources, with one call to
 * action to update the app, plus an intent that opens the environment's store URL.
 */
package com.evmemex.settings.templateeditor.carousel

import android.content.Intent
import android.net.Uri
import com.evmemex.I2GEnvironment
import com.evmemex.StringInfo
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.message.ActionAlertData

class TemplateRenderingErrorAlertImpl: TemplateRenderingErrorAlert {
    /**
     * This is a getter, so each read builds a new alert object.
     */
    override val templateAlert: ActionAlertData
        get() = ActionAlertData(
            title = StringInfo(R.string.template_rendering_error_alert_title),
            message = StringInfo(R.string.template_rendering_error_alert_message),
            customPictogram = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_alert32),
            cta1 = ActionAlertData.Cta(
                text = StringInfo(R.string.template_rendering_error_update_app),
                action = ""
            )
        )

    override val playStoreIntent: Intent
        get() {
            // The environment is looked up from DI on every read of the property, not cached.
            val env = getDI().instance<I2GEnvironment>()
            return Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(env.storeUrl)
            }
        }
}
