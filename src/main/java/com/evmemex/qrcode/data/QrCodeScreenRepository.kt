/*
 * Loads an invoice by id for the QR code screen and caches the last result, so the number, company
 * name and payment URL getters share one fetch. It also renders a URL as a QR bitmap.
 */
package com.evmemex.qrcode.data

import android.graphics.Bitmap
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.di.getDI
import com.evmemex.qrcode.library.QRCodeInterface

class QrCodeScreenRepository(
   private val invoiceDao: InvoiceDao = getDI().instance(),
   private val qrCode: QRCodeInterface = getDI().instance()
) {

   private var invoice: Invoice? = null

   private var invoiceId: String? = null

   suspend fun getInvoice(id: String?): Invoice? {
      // Refetches when nothing is cached or the id changed, so a null result is fetched again on
      // the next call. A null id queries the empty string.
      if (invoice == null || invoiceId != id) {
         invoiceId = id
         invoice = invoiceDao.get(id.orEmpty()).await()
      }
      return invoice
   }

   suspend fun getInvoiceDisplayNumber(id: String?): String? {
      return getInvoice(id)?.content?.docNumber
   }

   suspend fun getCompanyName(id: String?): String? {
      return getInvoice(id)?.content?.companyInfo?.companyName
   }

   suspend fun getPaymentUrl(id: String?): String? {
      // A blank URL gives null; otherwise the query suffix is appended, so "u" becomes
      // "u?entryType=q".
      return getInvoice(id)?.links?.electronicPaymentUrl?.let { url ->
         if (url.isNotBlank()) {
            "$url?entryType=q"
         } else null
      }
   }

   fun getQrCode(url: String): Bitmap? {
      return qrCode.getQRCode(url)
   }

   private companion object
}
