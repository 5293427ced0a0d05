/*
 * Builds a map of payment-option flags for one invoice. It awaits the invoice and then the company
 * payment settings from their DAOs, and runs the per-document checks from LocalPaymentExt on them.
 */
package com.evmemex.qrcode.data

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

/**
 * Responsible for returning the document and company payment settings
 * as flags that enable and disable payment options
 */
class PaymentsInfoRepository(
   private val invoiceDao: InvoiceDao = getDI().instance(),
   private val settingsDao: SettingsDao = getDI().instance()
) {
   suspend fun getPaymentInfo(invoiceId: String?): Map<String, Any>? {
      // A null id gives an empty map, but an id with no stored invoice gives null, so callers can
      // get two different kinds of empty result.
      if (invoiceId == null) return mutableMapOf()
      val invoice = invoiceDao.get(invoiceId).await()
      // Settings are loaded even when no invoice was found
      val payments = settingsDao.getSettings().await().content.companySettings.payments
      return invoice?.let {
         getPaymentInfoForInvoice(payments, it)
      }
   }

   private fun getPaymentInfoForInvoice(payments: CompanySettings.Payments, invoice: Invoice): Map<String, Any> {
      // Each flag is stored as the string "true" or "false" rather than a Boolean, and a null
      // serverId becomes an empty document_id.
      return mapOf(
         "document_id" to invoice.serverId.orEmpty(),
         "stripe_cc_enabled" to payments.isStripeCcpEnabledForDocument(invoice).toString(),
         "i2g_money_ccp_enabled" to payments.isI2gMoneyCcpEnabledForDocument(invoice).toString(),
         "paypal_enabled" to payments.isPaypalEnabledForDocument(invoice).toString(),
         "i2g_money_banking_enabled" to payments.isI2gMoneyBankingEnabledForDocument(invoice).toString(),
         "stripe_ach_enabled" to payments.isStripeAchEnabledForDocument(invoice).toString()
      )
   }

   private companion object
}
