/*
 * Supplies the payment methods kept in global settings and those stored on a single document. For
 * per-document work, kClass maps each DocumentType to its ephemeral DAO class, and the matching
 * instance is fetched from the DI container, so getPaymentMethodsForDocument and enableInDeposits
 * share one lookup path. Saving a method is fire-and-forget: it subscribes asynchronously and
 * hands back the Disposable.
 */
package com.evmemex.payments.offline.data

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralCreditMemoDao
import com.evmemex.datastore.model.EphemeralEstimateDao
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.EphemeralPurchaseOrderDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.di.getDI
import io.reactivex.disposables.Disposable
import kotlin.reflect.KClass

/**
 * Reads and updates the payment methods stored in settings and documents.
 */
class PaymentMethodsRepository(
    private val settingsDao: SettingsDao = getDI().instance(),
) {
    private suspend fun getSettings(): Settings =
        settingsDao.getSettings().await()

    /**
     * Sorting by enum ordinal orders the methods as PaymentType declares its constants, whatever
     * order settings stored them in.
     */
    suspend fun getPaymentMethods(): List<PaymentMethods> =
        getSettings().content.documentPresetSettings.paymentMethods
            .sortedBy { it.type.ordinal }

    /**
     * A missing document, or null content, settings or paymentMethods, yields an empty list
     * instead of an error.
     */
    suspend fun getPaymentMethodsForDocument(documentId: String, documentType: DocumentType): List<PaymentMethods> =
        getDI().instanceFromType(kClass(documentType))
            .get(documentId).await()
            ?.content?.settings?.paymentMethods
            ?: emptyList()

    /**
     * Returns before the update finishes; the caller owns the returned Disposable and decides
     * whether to keep or dispose it.
     */
    fun saveMethod(paymentType: PaymentType, paymentDetails: String, enabled: Boolean): Disposable =
        settingsDao.updatePaymentMethod(paymentType, paymentDetails, enabled)
            .asyncSubscribe()

    suspend fun enableInDeposits(
        documentId: String,
        documentType: DocumentType,
        method: PaymentMethods,
        enabled: Boolean
    ) {
        getDI().instanceFromType(kClass(documentType))
            .changeDepositPaymentMethod(documentId, method.type, enabled)
            .await()
    }

    /**
     * Searches the ordinal-sorted list, so among duplicate entries for one type the first after
     * sorting wins; no entry means an exception.
     */
    suspend fun getPaymentMethodFromType(paymentType: PaymentType): PaymentMethods =
        getPaymentMethods().firstOrNull { it.type == paymentType }
            ?: throw Exception("Payment method for type $paymentType not found!")

    /**
     * The when has no else branch, so a new DocumentType will not compile until it is mapped to a
     * DAO here.
     */
    private fun kClass(documentType: DocumentType): KClass<out EphemeralGenericDocumentDao<out Document, out MutableDocument>> =
        when (documentType) {
            DocumentType.INVOICE -> EphemeralInvoiceDao::class
            DocumentType.ESTIMATE -> EphemeralEstimateDao::class
            DocumentType.CREDIT_MEMO -> EphemeralCreditMemoDao::class
            DocumentType.PURCHASE_ORDER -> EphemeralPurchaseOrderDao::class
        }

    // Receiver for DI lookups in constructor defaults
    private companion object
}
