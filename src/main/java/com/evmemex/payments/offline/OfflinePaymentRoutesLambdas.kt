/*
 * Maps three navigation destinations to their screens, with each lambda reading its inputs from
 * the nullable argument in ComposeNavParams before composing. Payment type and deposit values are
 * parsed by OfflinePaymentRoutes, while the mark-as-paid route reads its document id directly.
 */
package com.evmemex.payments.offline

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.payments.offline.deposit.PaymentMethodDepositScreen
import com.evmemex.payments.offline.markaspaid.MarkDepositAsPaidScreen
import com.evmemex.payments.offline.methods.PaymentMethodScreen

internal val paymentMethodRoute: @Composable (ComposeNavParams) -> Unit = { _navParams: ComposeNavParams ->
    PaymentMethodScreen(
        type = OfflinePaymentRoutes.parsePaymentType(args = _navParams.argument),
    )
}

internal val paymentMethodDepositRoute: @Composable (ComposeNavParams) -> Unit = { _navParams: ComposeNavParams ->
    val (
        documentId,
        documentType,
        onlinePaymentsEnabled
    ) = OfflinePaymentRoutes.parseArguments(arguments = _navParams.argument)
    PaymentMethodDepositScreen(
        documentId = documentId,
        documentType = documentType,
        onlinePaymentsEnabled = onlinePaymentsEnabled,
    )
}

internal val markDepositAsPaidRoute: @Composable (ComposeNavParams) -> Unit = { _navParams: ComposeNavParams ->
    val documentId: kotlin.String = _navParams.argument?.getString("keyDocumentId")
        ?: throw Exception("documentId not found!")
    MarkDepositAsPaidScreen(
        documentId = documentId,
    )
}
