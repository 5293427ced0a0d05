package com.evmemex.payments.offline

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.payments.offline.deposit.PaymentMethodDepositScreen
import com.evmemex.payments.offline.markaspaid.MarkDepositAsPaidScreen
import com.evmemex.payments.offline.methods.PaymentMethodScreen

internal val lambda1: @Composable (ComposeNavParams) -> Unit = { _navParams: ComposeNavParams ->
    PaymentMethodScreen(
        paymentType = OfflinePaymentRoutes.parsePaymentType(argument = _navParams.argument),
    )
}

internal val lambda2: @Composable (ComposeNavParams) -> Unit = { _navParams: ComposeNavParams ->
    val (
        documentId,
        documentType,
        isPaidInFull
    ) = OfflinePaymentRoutes.parseArguments(argument = _navParams.argument)
    PaymentMethodDepositScreen(
        documentId = documentId,
        documentType = documentType,
        isPaidInFull = isPaidInFull,
    )
}

internal val lambda3: @Composable (ComposeNavParams) -> Unit = { _navParams: ComposeNavParams ->
    val documentId: kotlin.String = _navParams.argument?.getString("keyDocumentId")
        ?: throw Exception("documentId not found!")
    MarkDepositAsPaidScreen(
        documentId = documentId,
    )
}
