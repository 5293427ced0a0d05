/*
 * Flattens a document's ids, number, type, overall status and revision into a tracking map.
 * Payment settings are added only when the payment info reports an invoice or estimate.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType

internal class TrackingObjectDocumentMapping(
  private val serverId: String?,
  private val localId: String?,
  private val number: String?,
  private val type: DocumentType,
  private val states: Document.States.Overall,
  private val revisionId: String?,
  private val paymentInfo: TrackingObject.Document.PaymentInfo?,
  private val variantKey: String?
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["document_id"] = serverId
    map["document_local_id"] = localId
    map["document_number"] = number
    map["document_type"] = type.trackingName
    map["document_status"] = states.trackingName
    map["document_revision_id"] = revisionId
    // All payment keys are skipped when the payment info is null or when isInvoiceOrEstimate
    // returns false.
    paymentInfo?.takeIf { it.isInvoiceOrEstimate() }?.let {
      map["card_payments"] = it.cardPaymentsTrackingValue
      // Card payment, PayPal and bank transfer values are always written in this block, while the
      // nullable values get a key only when present.
      it.i2gCcpTrackingValue?.let { value ->
        map["i2g_ccp"] = value
      }
      map["paypal_ec"] = it.paypalTrackingValue
      map["bank_transfer_debit"] = it.bankTransferTrackingValue
      it.i2gMoneyBankingValue?.let { value ->
        map["i2g_money_ach_enabled"] = value
      }
      it.depositRequestStatus?.let { value ->
        map["deposit_request_status"] = value
      }
    }
    variantKey?.let { map["variant_key"] = it }
  }
}
