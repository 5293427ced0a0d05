/*
 * Maps each payment info choice to the canvas that explains it, and pairs each choice with a
 * tracking button id. A caller picks a constant and then calls canvas with the current settings to
 * get the canvas to show.
 */
package com.evmemex.document.edit

import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.model.KnownCanvas
import com.evmemex.datastore.model.Settings
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.ScreenName

enum class PaymentInfoEmission(val trackingId: Button) {
    STRIPE_CARD_PAYMENTS(Button.INFO_CARD_PAYMENT) {
        override fun canvas(
            settings: Settings,
            verifyEmail: Boolean,
            screenSource: ScreenName?
        ): KnownCanvas {
            // Only the card constant reads verifyEmail and screenSource. When verifyEmail is true,
            // it returns the verify-account canvas, which does not use settings.
            return if (verifyEmail) {
                KnownCanvases.createStripeInfoVerifyAccountCanvas(screenSource)
            } else {
                KnownCanvases.createStripeInfoCanvas(settings)
            }
        }
    },
    PAYPAL(Button.INFO_PAYPAL_PAYMENT) {
        override fun canvas(
            settings: Settings,
            verifyEmail: Boolean,
            screenSource: ScreenName?
        ): KnownCanvas {
            return KnownCanvases.createPaypalInfoCanvas(settings)
        }
    },
    STRIPE_BANK_TRANSFER(Button.INFO_BANK_TRANSFER_PAYMENT) {
        override fun canvas(
            settings: Settings,
            verifyEmail: Boolean,
            screenSource: ScreenName?
        ): KnownCanvas {
            return KnownCanvases.createBankTransferInfoCanvas(settings)
        }
    };

    /**
     * The defaults let callers pass only settings. With the defaults, the card case returns the
     * plain Stripe info canvas.
     */
    abstract fun canvas(
        settings: Settings,
        verifyEmail: Boolean = false,
        screenSource: ScreenName? = null
    ): KnownCanvas
}
