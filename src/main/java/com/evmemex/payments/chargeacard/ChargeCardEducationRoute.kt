/*
 * Registers one Compose screen for charge-card education and builds the controller that hosts it,
 * with the education type and invoice id as bundle arguments. After the terms are accepted,
 * onI2gCcpTermsAccepted posts a navigation event that opens the invoice charge-card controller
 * with request code 313. The hosting controller skips page results that carry that code.
 */
package com.evmemex.payments.chargeacard

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.controller.BaseController
import com.evmemex.invoice.InvoiceChargeCard
import com.evmemex.rx.Bus

object ChargeCardEducationRoute : ComposeNavGraph {

  private val cacEducationScreen: NavInterface by lazy {
    NavInterface.builder("ChargeCardEducationScreen")
        .build { ChargeCardEducationRouteContent(it) }
  }

  override val registeredNavInterfaces: List<NavInterface> = listOf(cacEducationScreen)

  /** Opens the charge card screen for the invoice once the terms were accepted. */
  fun onI2gCcpTermsAccepted(invoiceId: String?) {
    // A null invoice id sends no navigation event.
    if (invoiceId != null)
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(InvoiceChargeCard.Controller.create(invoiceId, false, true), 313),
        )
  }

  fun getController(
      type: ChargeCardEducationType,
      invoiceId: String,
  ): ChargeCardEducationController {
    val bundle =
        ComposeController.createBundle(
            cacEducationScreen.destination,
            registeredNavInterfaces.map { it.destination },
            Bundle().also {
              // Stores the constant's name, so renaming an enum constant changes this argument's
              // value.
              it.putString("arg_cac_education_type", type.name)
              it.putString("invoiceId", invoiceId)
            },
            true,
            true,
        )
    return ChargeCardEducationController(bundle)
  }

  class ChargeCardEducationController(bundle: Bundle? = null) : ComposeController(bundle) {
    /**
     * 313 is the request code used by onI2gCcpTermsAccepted, so results from that charge-card
     * screen are skipped here.
     */
    override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean =
        result.requestCode == 313
  }
}
