package com.evmemex.messaging

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.message.ActionAlertData

object ActionAlertMessage {

    /**
     * The call to action links to the send-verification-email URI.
     */
    val VERIFY_EMAIL = ActionAlertData(
        message = StringInfo(R.string.email_verification_alert_action_message),
        cta = ActionAlertData.Cta(
            label = StringInfo(R.string.email_verification_alert_action_action),
            uriStr = "i2g://action/send_verification_email"
        )
    )

    /**
     * Same label and URI as VERIFY_EMAIL; only the message is the payment-specific wording.
     */
    private val VERIFY_EMAIL_PAYMENT = ActionAlertData(
        message = StringInfo(R.string.email_verification_alert_action_message_payment),
        cta = ActionAlertData.Cta(
            label = StringInfo(R.string.email_verification_alert_action_action),
            uriStr = "i2g://action/send_verification_email"
        )
    )

    /**
     * Message only, with no call to action, shown at low urgency.
     */
    @Suppress("Unused")
    val LIMITED_ACCESS_USER = ActionAlertData(
        message = StringInfo(R.string.account_settings_limited_access_message),
        urgency = ActionAlertData.Urgency.LOW
    )

    /**
     * Both calls to action use the same URI path and differ only in the action query value:
     * dismiss or see_changed.
     */
    private val IA_NAV_ONBOARDING = ActionAlertData(
        message = StringInfo(R.string.home_ia_nav_onboarding_banner_message),
        cta = ActionAlertData.Cta(
            label = StringInfo(R.string.home_ia_nav_onboarding_banner_cta1),
            uriStr = "i2g://internal/ia_nav_onboarding?action=dismiss"
        ),
        secondaryCta = ActionAlertData.Cta(
            label = StringInfo(R.string.home_ia_nav_onboarding_banner_cta2),
            uriStr = "i2g://internal/ia_nav_onboarding?action=see_changed"
        ),
        urgency = ActionAlertData.Urgency.LOW
    )


}
