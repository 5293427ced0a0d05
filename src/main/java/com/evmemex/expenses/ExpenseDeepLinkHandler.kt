/*
 * Resolves expense_view URIs into actions that open the expense editor for the id in the query
 * string. actionForUri checks the URI, then passes the id, the expense DAO, an API fetch and the
 * editor factory to NavigateDeepLinkHelperImpl, which builds the action or uses the not-found
 * string. The DAO and ApiManager are injected lazily, so they are first resolved when a matching
 * URI reaches flatMap.
 */
package com.evmemex.expenses

import android.net.Uri
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.BaseController
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.deeplink.NavigateDeepLinkHelperImpl
import com.evmemex.di.LazyInjector
import com.evmemex.jobs.R
import com.evmemex.network.ApiManager
import io.reactivex.Maybe
import io.reactivex.Observable

class ExpenseDeepLinkHandler : NavigateDeepLinkHandler {
    companion object {
        /**
         * Produces the URI form that actionForUri accepts; a null serverId is written into the
         * query as the text null.
         */
        fun deeplinkForView(serverId: String?) = DeepLink("i2g://navigate/expense_view?id=$serverId")
    }

    private val navigateDeepLinkHelper = NavigateDeepLinkHelperImpl()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe
                .fromCallable {
                    // Returning null here completes the Maybe empty, and a Maybe never emits null,
                    // so flatMap below runs only with a non-null id and the !! cannot throw.
                    if (uri.isI2GNavigate && uri.firstPathSegment == "expense_view") {
                        uri.safeGetQueryParameter("id")
                    }
                    else null
                }
                .flatMap {
                    getDeepLinkActionFromServerId(
                            it!!,
                            expenseDao,
                            { apiManager.getExpense(it) },
                            { EditExpense.Controller.create(it) },
                            uri.changeHandler,
                            /*errorResId = */R.string.deeplink_product_not_found)
                }
    }

    /**
     * Passes every argument unchanged to the helper, so what this emits depends wholly on the
     * helper.
     */
    fun <E : ServerEntity> getDeepLinkActionFromServerId(serverId: String,
                                                  dao: ServerDao<E, *>,
                                                  apiCall: (serverId: String) -> Observable<*>,
                                                  goToController: (id: String) -> BaseController<*>,
                                                  changeHandler: ControllerChangeHandler,
                                                  errorResId: Int): Maybe<DeepLinkAction> {
        return navigateDeepLinkHelper.getDeepLinkActionFromServerId(
                serverId,
                dao,
                apiCall,
                goToController,
                changeHandler,
                errorResId)
    }

    private val expenseDao by LazyInjector.instance<ExpenseDao>()

    internal val apiManager by LazyInjector.instance<ApiManager>()
}
