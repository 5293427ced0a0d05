/*
 * Turns PayPal-flow navigation requests into Conductor controllers, passing each argument
 * unchanged to the target controller's create function and keeping no state of its own.
 */
package com.evmemex.payments.paypal

import com.bluelinelabs.conductor.Controller
import com.evmemex.client.ClientProfile
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.actions.DocumentActions
import com.evmemex.payments.paypal.common.PayPalControllerFactory
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingController

class PayPalControllerFactoryImpl() : PayPalControllerFactory {

    override fun createPayPalOnboardingController(url: String): Controller =
        PayPalOnboardingController.create(url)

    override fun createClientProfileController(clientId: String): Controller =
        ClientProfile.Controller.create(clientId)

    /**
     * The document id and type go unchanged to the document actions screen.
     */
    override fun createDocumentActionsController(docId: String, docType: DocumentType): Controller =
        DocumentActions.Controller.create(docId, docType)
}
