/*
 * Renders the payment revenue widget from the given data and pushes Unit into the controller's
 * paymentRevenueCardClicksRelay on each click.
 */
package com.evmemex.home

import androidx.compose.runtime.Composable

import com.evmemex.home.ui.PaymentRevenueCardWidgetData
import com.evmemex.home.ui.PaymentRevenueHomeCardWidget

internal class HomeControllerPaymentRevenueCard(
    private val itemData: PaymentRevenueCardWidgetData,
    private val controller: Home.Controller
) {

    @Composable
    operator fun invoke() {
        PaymentRevenueHomeCardWidget(
            itemData,
            onClick = { controller.paymentRevenueCardClicksRelay.accept(Unit) }
        )
    }
}
