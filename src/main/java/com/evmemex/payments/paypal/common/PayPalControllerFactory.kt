/*
 * Declares builders for the three Conductor screens that PayPal flows open: onboarding from a URL,
 * a client profile and a document's actions.
 */
package com.evmemex.payments.paypal.common

import com.bluelinelabs.conductor.Controller
import com.evmemex.datastore.model.DocumentType

interface PayPalControllerFactory {
    fun createPayPalOnboardingController(url: String): Controller

    fun createClientProfileController(clientId: String): Controller

    fun createDocumentActionsController(docId: String, docType: DocumentType): Controller
}
