/*
 * Turns navigate URIs for viewing or sending invoices, estimates, purchase orders and credit memos
 * into a deep-link action that opens the document's actions screen, and builds view links for
 * those documents. actionForUri first reads the document type and the "id" query parameter into a
 * pair inside a Maybe. It then passes them to the delegated getDeepLinkActionFromServerId,
 * together with that type's DAO, a per-type server fetch and a controller factory. deeplinkForView
 * writes "_view" paths that actionForUri maps back to the same type.
 */
package com.evmemex.document

import android.net.Uri
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.deeplink.NavigateDeepLinkHelper
import com.evmemex.deeplink.NavigateDeepLinkHelperImpl
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.document.actions.DocumentActions
import com.evmemex.jobs.R
import com.evmemex.network.ApiManager
import io.reactivex.Maybe
import java.security.InvalidParameterException

object DocumentActionsDeepLinkHandler : NavigateDeepLinkHandler, NavigateDeepLinkHelper by NavigateDeepLinkHelperImpl() {
    /**
     * Resolved through the injector on first access, not when the object is created.
     */
    private val apiManager: ApiManager by LazyInjector.instance()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable {
            // matches() must cover the whole segment, so each group accepts one of the four
            // prefixes followed by anything. The suffix check below then narrows this:
            // "invoice_create" passes the regex but fails the suffix test, so the Maybe completes
            // empty.
            val regex = Regex("(invoice.*)|(estimate.*)|(purchase_order.*)|(credit_memo.*)")
            // only the "_view" and "_send" variants of a document path are handled here
            if (uri.isI2GNavigate
                && uri.firstPathSegment?.matches(regex) == true
                && (
                    uri.firstPathSegment?.endsWith("_view") == true
                    || uri.firstPathSegment?.endsWith("_send") == true
                    )
            ) {
                // If "id" is absent, let is skipped and null is returned, so the Maybe completes
                // empty rather than failing.
                val id = uri.safeGetQueryParameter("id")
                return@fromCallable id?.let {
                    // Prefix plus suffix can still admit segments not listed here, such as
                    // "invoice_draft_view". Those reach the throw, so the Maybe errors instead of
                    // completing empty.
                    val documentType = when (uri.firstPathSegment) {
                        "purchase_order_send" -> DocumentType.PURCHASE_ORDER
                        "purchase_order_view" -> DocumentType.PURCHASE_ORDER
                        "invoice_send" -> DocumentType.INVOICE
                        "invoice_view" -> DocumentType.INVOICE
                        "credit_memo_send" -> DocumentType.CREDIT_MEMO
                        "credit_memo_view" -> DocumentType.CREDIT_MEMO
                        "estimate_send" -> DocumentType.ESTIMATE
                        "estimate_view" -> DocumentType.ESTIMATE
                        else -> null
                    } ?: throw InvalidParameterException("Document type is not recognised")
                    Pair(
                        documentType,
                        id
                    )
                }
            }
            // A null from fromCallable makes the Maybe complete empty, so flatMap below never
            // runs.
            return@fromCallable null
        }.flatMap { (type, serverId) ->
            val dao = getDI().instanceFromType(type.daoClass.kotlin) as GenericDocumentDao<Document, *>
            // The DAO comes from DI using the type's daoClass and is cast unchecked. The change
            // handler comes from the URI, and the string resource is passed for the not-found
            // case.
            getDeepLinkActionFromServerId(
                serverId,
                dao,
                { id ->
                    when (type) {
                        // This when has no else branch, so its cases must cover every
                        // DocumentType. A new type needs a branch here and in deeplinkForView.
                        DocumentType.INVOICE -> apiManager.getInvoiceFromServerId(id)
                        DocumentType.ESTIMATE -> apiManager.getEstimateFromServerId(id)
                        DocumentType.PURCHASE_ORDER -> apiManager.getPurchaseOrderFromServerId(id)
                        DocumentType.CREDIT_MEMO -> apiManager.getCreditMemoFromServerId(id)
                    }
                },
                { serverIdInner ->
                    DocumentActions.Controller.create(
                        serverIdInner,
                        type
                    )
                },
                uri.changeHandler,
                R.string.deeplink_document_not_found
            )
        }
    }

    fun deeplinkForView(documentType: DocumentType, serverId: String?): DeepLink {
        return when (documentType) {
            DocumentType.INVOICE -> DeepLink("i2g://navigate/invoice_view?id=$serverId")
            DocumentType.ESTIMATE -> DeepLink("i2g://navigate/estimate_view?id=$serverId")
            DocumentType.PURCHASE_ORDER -> DeepLink("i2g://navigate/purchase_order_view?id=$serverId")
            DocumentType.CREDIT_MEMO -> DeepLink("i2g://navigate/credit_memo_view?id=$serverId")
        }
    }
}
