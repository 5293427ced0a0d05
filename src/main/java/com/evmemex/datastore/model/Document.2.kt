package com.evmemex.datastore.model

import com.evmemex.daysDifferenceWith
import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.bindDao
import com.evmemex.datastore.classInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date
import timber.log.Timber

fun MutableDocument.bootstrapWithSettings(settings: Settings, cloneId: Boolean = false) {
    val companyInfo = settings.content.companyInfo
    companyInfo.classInfo.clone(companyInfo, content.companyInfo, cloneId)
    val documentPresetSettings = settings.content.documentPresetSettings
    documentPresetSettings.classInfo.clone(documentPresetSettings, content.settings, cloneId)

    // Runs after the preset settings are cloned because it checks the copied logo. A logo with no
    // server id is dropped and logged, so the document is created without it.
    content.settings.rendering.logo?.let {
        if(it.file.serverId == null) {
            content.settings.rendering.logo = null
            Timber.e(IllegalStateException("Logo server id was null when creating a new document"))
        }
    }

    // Company taxes are copied into the document's used taxes with the same cloneId rule.
    EntityClassInfo.cloneList(
        settings.content.companySettings.taxes as List<MutableTax>,
        content.usedTaxes as MutableList<MutableTax>,
        cloneId
    )
    val withholdingTax = settings.content.companySettings.withholdingTax
    withholdingTax.classInfo.clone(withholdingTax, content.withholdingTax, cloneId)

    // Only invoices get a due date computed. A non-mutable invoice instance is skipped, not cast.
    if (docType == DocumentType.INVOICE) {
        (this as? MutableInvoice)?.updateDueDate()
    }
}

fun <T, E : Document, ME : MutableDocument> Observable<T>.bindDocumentItemMutation(dao: GenericDocumentDao<E, out ME>, itemId: String, bind: MutableDocument.MutableContent.MutableItem.(T) -> Unit): Disposable = bindDao(dao) {
    mutateItem(itemId) {
        bind(it)
    }
}

fun <T, E : Document, ME : MutableDocument> Observable<T>.bindDaoShippingMutation(documentDao: GenericDocumentDao<E, out ME>, key: String, calculate: TransactionDaoCall? = null, bind: MutableDocument.MutableContent.MutableShippingDetails.(T) -> Unit): Disposable = bindDao(documentDao) {
    val mutateShippingDetailsTransaction = mutateShippingDetails(key) {
        bind(it)
    }
    // Chain the optional recalculation after the shipping mutation
    if(calculate != null) mutateShippingDetailsTransaction.combineWith(calculate) else mutateShippingDetailsTransaction
}

val Document.docType: DocumentType
    get() = header.type

val Document.featureNameMapping: Feature.Name<*>
    get() = when (docType) {
            DocumentType.INVOICE -> Feature.Name.INVOICES
            DocumentType.ESTIMATE -> Feature.Name.ESTIMATE
            DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO
            DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER
        }

val Document.asInvoice: Invoice?
    get() = if(docType == DocumentType.INVOICE) this as Invoice else null

val Document.asEstimate: Estimate?
    get() = if(docType == DocumentType.ESTIMATE) this as Estimate else null

val Document.asPurchaseOrder: PurchaseOrder?
    get() = if(docType == DocumentType.PURCHASE_ORDER) this as PurchaseOrder else null

val Document.asCreditMemo: CreditMemo?
    get() = if(docType == DocumentType.CREDIT_MEMO) this as CreditMemo else null

val Document?.hasDeposit: Boolean
    get() =  if(this?.docType == DocumentType.INVOICE) {
            calculation.payments.deposit != null &&
                calculation.payments.deposit!!.state == Document.Calculation.Payments.Deposit.State.UNPAID
        } else {
            if(this?.docType == DocumentType.ESTIMATE) {
                calculation.payments.deposit != null &&
                    calculation.payments.deposit!!.state != Document.Calculation.Payments.Deposit.State.CANCELED
            } else false}

val Document?.depositOverdue: Boolean
    get() = hasDeposit && this?.content?.deposit?.let{ it.dueDate.daysDifferenceWith(Date(), false).toInt() < 0 } == true

val Document?.hasClient: Boolean
    get() = if(this == null) false
    else content.run { !(this.billing.name.isNullOrEmpty() && this.billing.email.isNullOrEmpty() && this.billing.address.isNullOrEmpty()) }
