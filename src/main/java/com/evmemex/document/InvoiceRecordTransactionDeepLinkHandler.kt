/*
 * Turns navigate deep links whose first path segment is "invoice_record_transaction" into a
 * DeepLinkAction that opens the InvoiceRecordTransaction controller. actionForUri checks the URI
 * and reads its "id" query parameter. It passes that id to getDeepLinkActionFromServerId together
 * with the invoice DAO, a server lookup through ApiManager and a controller factory taking a
 * database id. getDeepLinkActionFromServerId forwards everything to one NavigateDeepLinkHelperImpl
 * instance. Any URI that does not match gives an empty Maybe instead of an error.
 */
package com.evmemex.document

import android.net.Uri
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.BaseController
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.deeplink.NavigateDeepLinkHelperImpl
import com.evmemex.di.LazyInjector
import com.evmemex.invoice.InvoiceRecordTransaction
import com.evmemex.jobs.R
import com.evmemex.network.ApiManager
import io.reactivex.Maybe
import io.reactivex.Observable

object InvoiceRecordTransactionDeepLinkHandler : NavigateDeepLinkHandler {

    private val invoiceDao by LazyInjector.instance<InvoiceDao>()
    private val apiManager by LazyInjector.instance<ApiManager>()
    private val navigateDeepLinkHelper = NavigateDeepLinkHelperImpl()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        // Both checks must pass, or the whole expression is null and the elvis returns a Maybe
        // that completes empty.
        return (if (uri.isI2GNavigate
                && uri.firstPathSegment == "invoice_record_transaction") {
            // A missing "id" parameter skips the lookup and also falls back to the empty Maybe.
            uri.safeGetQueryParameter("id")?.let {
                getDeepLinkActionFromServerId(
                    it,
                    invoiceDao,
                    { id -> apiManager.getInvoiceFromServerId(id) },
                    { dbId -> InvoiceRecordTransaction.Controller.create(dbId, false) },
                    uri.changeHandler,
                    R.string.deeplink_document_not_found
                )
            }
        } else null) ?: Maybe.fromCallable { null }
    }

    /**
     * Accepts any ServerEntity DAO and passes all six arguments unchanged to the shared helper.
     */
    fun <E : ServerEntity> getDeepLinkActionFromServerId(
        serverId: String,
        dao: ServerDao<E, *>,
        apiCall: (serverId: String) -> Observable<*>,
        goToController: (dbId: String) -> BaseController<*>,
        changeHandler: ControllerChangeHandler,
        errorResId: Int
    ): Maybe<DeepLinkAction> =
        navigateDeepLinkHelper.getDeepLinkActionFromServerId(
            serverId,
            dao,
            apiCall,
            goToController,
            changeHandler,
            errorResId
        )
}
