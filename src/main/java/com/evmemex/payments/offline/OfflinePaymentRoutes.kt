/*
 * Declares three navigation destinations for offline payments and builds controllers that each
 * open at one of them with a matching argument bundle. The destinations are created lazily and
 * registered together, and each controller is also given destinations(). On the receiving side,
 * parseArguments and parsePaymentType read back the keys these controllers write.
 */
package com.evmemex.payments.offline

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.utils.to

object OfflinePaymentRoutes : ComposeNavGraph {
    private val paymentMethods by lazy {
        NavInterface
            .builder("other_payments")
            .putString("keyPaymentType")
            .build(paymentMethodRoute)
    }

    private val paymentDeposit by lazy {
        NavInterface
            .builder("payment_deposit")
            .putString("keyDocumentId")
            .putBoolean("keyOnlinePaymentsEnabled")
            .build(paymentMethodDepositRoute)
    }

    private val markDepositAsPaid by lazy {
        NavInterface
            .builder("mark_deposit_as_paid")
            .putString("keyDocumentId")
            .build(markDepositAsPaidRoute)
    }

    // Touching this list forces all three lazy destinations to be built.
    override val registeredNavInterfaces = listOf(paymentMethods, paymentDeposit, markDepositAsPaid)

    // Chains the document id, then the document type, then the online flag with the utils `to`; it
    // throws if either the id or the type is missing, and the flag falls back to false.
    internal fun parseArguments(arguments: Bundle?) =
        arguments?.getString("keyDocumentId")
            ?.to(arguments.getSerializable("keyDocumentType") as? DocumentType ?: throw Exception("keyDocumentType not found"))
            ?.to(arguments.getBoolean("keyOnlinePaymentsEnabled", false)) ?: throw Exception("keyDocumentId not found")

    // With no payment type the bundle is null, so parsePaymentType on the destination then yields
    // null.
    fun getController(paymentType: PaymentType? = null) = ComposeController.create(
        paymentMethods.destination.value,
        destinations(),
        bundleOf("keyPaymentType" to paymentType?.nameValue).takeIf { paymentType != null }
    )

    fun getDepositController(documentId: String, docType: DocumentType, onlinePaymentsEnabled: Boolean) =
        ComposeController.create(
            paymentDeposit.destination.value,
            destinations(),
            bundleOf(
                "keyDocumentId" to documentId,
                "keyDocumentType" to docType,
                "keyOnlinePaymentsEnabled" to onlinePaymentsEnabled
            )
        )

    // The bundle holds only keyDocumentId, so parseArguments would throw on it for the missing
    // keyDocumentType.
    fun getMarkDepositAsPaidController(documentId: String) =
        ComposeController.create(
            markDepositAsPaid.destination.value,
            destinations(),
            bundleOf("keyDocumentId" to documentId)
        )

    // Yields null when no PaymentType's nameValue equals the stored string.
    internal fun parsePaymentType(args: Bundle?) = PaymentType.values().find { it.nameValue == args?.getString("keyPaymentType") }
}
