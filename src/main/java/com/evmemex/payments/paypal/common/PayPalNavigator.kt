/*
 * Turns PayPal navigation requests into screen changes: each public method asks the factory for a
 * Controller and posts it as a GoTo event on the navigation bus. The factory defaults to the
 * dependency container's instance, and a caller can pass its own instead.
 */
package com.evmemex.payments.paypal.common

import com.bluelinelabs.conductor.Controller
import com.evmemex.datastore.model.DocumentType
import com.evmemex.di.di
import com.evmemex.rx.Bus

class PayPalNavigator(
    private val controllerFactory: PayPalControllerFactory = di.instance()
) {
    fun navigateToPayPalOnboarding(url: String) =
        navigateTo(controllerFactory.createPayPalOnboardingController(url))

    fun navigateToClientProfile(clientId: String) =
        navigateTo(controllerFactory.createClientProfileController(clientId))

    fun navigateToDocumentActions(docId: String, docType: DocumentType) =
        navigateTo(controllerFactory.createDocumentActionsController(docId, docType))

    private fun navigateTo(controller: Controller) {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller))
    }

    private companion object
}
