/*
 * Registers three Compose navigation destinations for the QR code pages and builds controllers
 * that open them. The QR code and education screens read an invoice id from their argument bundle,
 * and getEducationController passes the id under the key that parseInvoiceId reads.
 */
package com.evmemex.qrcode.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.qrcode.pages.awareness.QrCodeAwarenessScreen
import com.evmemex.qrcode.pages.education.QrCodeEducationScreen
import com.evmemex.qrcode.pages.showqr.QrCodeScreen

object QrCodeRoutes : ComposeNavGraph {
    private const val INVOICE_ID = "invoice_id"

    internal val qrCode: NavInterface by lazy {
        NavInterface.builder("qrcode_screen").build {
            // The !! throws if the argument bundle is null or has no invoice id.
            QrCodeScreen(it.argument.parseInvoiceId()!!)
        }
    }

    internal val education: NavInterface by lazy {
        NavInterface.builder("qrcode_education").build {
            QrCodeEducationScreen(it.argument.parseInvoiceId()!!)
        }
    }

    private val deeplinkFeature: NavInterface by lazy {
        NavInterface.builder("qrcode_action_card_awareness").build {
            QrCodeAwarenessScreen()
        }
    }

    override val registeredNavInterfaces = listOf(qrCode, education, deeplinkFeature)

    /**
     * Takes no invoice id; the awareness destination is both the start and the only listed
     * destination.
     */
    fun getFeatureAwarenessController(): ComposeController {
        return ComposeController.create(
            deeplinkFeature.destination,
            listOf(deeplinkFeature.destination),
        )
    }

    /**
     * Lists the QR code destination before education and puts the id into a bundle under
     * INVOICE_ID.
     */
    fun getEducationController(id: String): ComposeController {
        return ComposeController.create(
            education.destination,
            listOf(qrCode.destination, education.destination),
            bundleOf(INVOICE_ID to id),
            true
        )
    }

    /**
     * Gives null when the bundle is null or lacks the key.
     */
    internal fun Bundle?.parseInvoiceId(): String? = this?.getString(INVOICE_ID)
}
