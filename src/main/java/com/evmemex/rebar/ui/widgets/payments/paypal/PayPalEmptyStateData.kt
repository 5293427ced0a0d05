/*
 * Holds the image, title and optional description and button text that PayPalSettingsEmptyState
 * renders.
 */
package com.evmemex.rebar.ui.widgets.payments.paypal

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

class PayPalEmptyStateData(
    val image: ImageSource,
    val title: CharSequence,
    val description: CharSequence?,
    val buttonText: CharSequence?
): ComponentDataType
