package com.evmemex.settings.clientpayemntoverview

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.payments.ClientPaymentOptionsData

/**
 * A missing argument bundle or key gives false. viewModel() reuses an existing instance, so the
 * factory arguments only take effect on first creation.
 */
val clientPaymentOverviewRoute: @Composable (ComposeNavParams) -> Unit = {
    val data = ClientPaymentOptionsData.fromArgs(it.argument)
    val fromPaymentsAsDefault: Boolean = it.argument?.getBoolean("fromPaymentsAsDefault") ?: false
    val vm: ClientPaymentOverviewViewModel = viewModel(
        factory = ClientPaymentOverviewViewModelFactory(data, fromPaymentsAsDefault)
    )
    ClientPaymentOverviewPage(vm)
}
