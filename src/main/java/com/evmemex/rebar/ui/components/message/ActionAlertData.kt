/*
 * Describes an action alert: a required message, up to two optional calls to action, an urgency
 * that picks the default icon, and an optional pictogram and title.
 */
package com.evmemex.rebar.ui.components.message

import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class ActionAlertData(
    val message: CharSequence,
    val cta1: Cta? = null,
    val cta2: Cta? = null,
    val urgency: Urgency = Urgency.NORMAL,
    val customPictogram: ImageSource? = null,
    val title: CharSequence? = null
): ComponentDataType {
    /**
     * Each urgency maps to the drawable shown when no customPictogram is set.
     */
    enum class Urgency(val drawableRes: Int) {
        NORMAL(R.drawable.ic_alert32),
        LOW(R.drawable.ic_info32)
    }

    /**
     * text labels the button; action is the string its click stream emits.
     */
    data class Cta(
        val text: CharSequence,
        val action: String
    )
}
