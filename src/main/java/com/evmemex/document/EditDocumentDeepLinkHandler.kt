/*
 * Turns deep links for invoices, estimates, purchase orders and credit memos into navigation
 * actions, and builds the view links for them. actionForUri first parses the URI inside
 * Maybe.fromCallable into a document type and a server id. Returning null there completes the
 * Maybe empty, so a non-matching link yields no action. The resulting pair picks the DAO, the
 * ApiManager fetch and the EditDocument controller that are handed to
 * getDeepLinkActionFromServerId, which comes from the delegated NavigateDeepLinkHelperImpl.
 */
package com.evmemex.document

import android.net.Uri

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.daoClass
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.deeplink.NavigateDeepLinkHelper
import com.evmemex.deeplink.NavigateDeepLinkHelperImpl
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.document.edit.EditDocument
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.network.ApiManager
import com.evmemex.network.R

import io.reactivex.Maybe

import java.security.InvalidParameterException

object EditDocumentDeepLinkHandler : NavigateDeepLinkHandler, NavigateDeepLinkHelper by NavigateDeepLinkHelperImpl() {

    /**
     * This is resolved through the LazyInjector delegate and is only read inside the fetch lambda
     * below.
     */
    private val apiManager: ApiManager by LazyInjector.instance()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> =
          Maybe.fromCallable {
               // matches needs the whole segment to fit, so the segment must start with one of the
               // four prefixes. The suffix check then accepts only _view or _send. For example,
               // invoice_send passes and invoice_edit is rejected.
               val docMethodsRegex = Regex("(invoice.*)|(estimate.*)|(purchase_order.*)|(credit_memo.*)")
               if (uri.isI2GNavigate && uri.firstPathSegment?.matches(docMethodsRegex) == true &&
                     (uri.firstPathSegment?.endsWith("_view") == true || uri.firstPathSegment?.endsWith("_send") == true)) {
                   // A link without an id query parameter completes empty rather than failing.
                   val serverId = uri.safeGetQueryParameter("id")

                   if (serverId != null) {
                       val documentType: DocumentType? = when(uri.firstPathSegment) {
                           "invoice_view", "invoice_send" -> DocumentType.INVOICE
                           "estimate_view", "estimate_send" -> DocumentType.ESTIMATE
                           "purchase_order_view", "purchase_order_send" -> DocumentType.PURCHASE_ORDER
                           "credit_memo_view", "credit_memo_send" -> DocumentType.CREDIT_MEMO
                           else -> null
                       }

                       // This is reached when the prefix and suffix fit but the segment is not one
                       // of the eight exact names, for example estimate_copy_view. The throw makes
                       // the Maybe emit an error instead of completing empty.
                       if (documentType == null) {
                           throw InvalidParameterException("Document type is not recognised")
                       }

                       // flatMap below destructures this pair as (role, serverId).
                       Pair(documentType, serverId)
                   } else {
                       null
                   }
               } else {
                   null
               }
           }.flatMap { (role, serverId) ->
               val dao = getDI().instanceFromType(role.daoClass.kotlin) as GenericDocumentDao<Document, *>

               // The DAO is looked up in DI from the type's daoClass. The fetch lambda and the
               // controller factory both receive the id from the helper.
               getDeepLinkActionFromServerId(
                     serverId = serverId,
                     dao = dao,
                     apiCall = { id ->
                           when (role) {
                               DocumentType.INVOICE -> apiManager.getInvoiceFromServerId(id)
                               DocumentType.ESTIMATE -> apiManager.getEstimateFromServerId(id)
                               DocumentType.PURCHASE_ORDER -> apiManager.getPurchaseOrderFromServerId(id)
                               DocumentType.CREDIT_MEMO -> apiManager.getCreditMemoFromServerId(id)
                           }
                       },
                     goToController = { id ->
                           EditDocument.Controller.create(id, role)
                       },
                     errorResId = R.string.deeplink_document_not_found
                 )
           }

    /**
     * Builds the _view form of the link that actionForUri parses back to the same type. Because
     * this when returns a value it must cover every DocumentType, so a new type needs a branch
     * here too.
     */
    fun deeplinkForView(documentType: DocumentType, serverId: String?): DeepLink {
        return when (documentType) {
            DocumentType.INVOICE -> DeepLink("i2g://navigate/invoice_view?id=$serverId")
            DocumentType.ESTIMATE -> DeepLink("i2g://navigate/estimate_view?id=$serverId")
            DocumentType.PURCHASE_ORDER -> DeepLink("i2g://navigate/purchase_order_view?id=$serverId")
            DocumentType.CREDIT_MEMO -> DeepLink("i2g://navigate/credit_memo_view?id=$serverId")
        }
    }
}
