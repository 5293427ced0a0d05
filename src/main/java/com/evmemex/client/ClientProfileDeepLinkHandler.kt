/*
 * Turns navigate deep links for the client view into an action that opens a client profile, and
 * builds such links. actionForUri checks the URI, reads an optional filter and the id, then passes
 * the shared helper the client DAO, an API fetch and a controller factory. Any other URI yields an
 * empty Maybe.
 */
package com.evmemex.client

import android.net.Uri
import androidx.annotation.StringRes
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.BaseController
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentFiltering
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

class ClientProfileDeepLinkHandler : NavigateDeepLinkHandler {

    /**
     * Server-id resolution is delegated to this helper; this class only supplies the
     * client-specific pieces.
     */
    private val helper = NavigateDeepLinkHelperImpl()

    private val clientDao: ClientDao by LazyInjector.instance()
    private val apiManager: ApiManager by LazyInjector.instance()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        if (uri.isI2GNavigate && uri.firstPathSegment == "client_view") {
            // A missing filter parameter gives null, which is passed unchanged to the controller
            // factory.
            val filter = uri.getQueryParameter("filter")
                ?.let { DocumentFiltering.FilterType.parseDeepLink(it) }
            // Without an id nothing is looked up, and even a client_view link falls through to the
            // empty result.
            uri.safeGetQueryParameter("id")?.let {
                return getDeepLinkActionFromServerId(
                    serverId = it,
                    dao = clientDao,
                    apiCall = { serverId -> apiManager.getClientFromServerId(serverId) },
                    goToController = { id -> ClientProfile.Controller.create(id, filter) },
                    changeHandler = uri.changeHandler,
                    errorResId = R.string.deeplink_client_not_found
                )
            }
        }
        // A null from the callable makes the Maybe complete empty, meaning this handler does not
        // take the URI.
        return Maybe.fromCallable { null }
    }

    /**
     * Generic pass-through, so the same lookup works for any server-backed entity type with its
     * DAO.
     */
    fun <E : ServerEntity> getDeepLinkActionFromServerId(
        serverId: String,
        dao: ServerDao<E, *>,
        apiCall: (serverId: String) -> Observable<*>,
        goToController: (id: String) -> BaseController<*>,
        changeHandler: ControllerChangeHandler,
        @StringRes errorResId: Int
    ): Maybe<DeepLinkAction> =
        helper.getDeepLinkActionFromServerId(serverId, dao, apiCall, goToController, changeHandler, errorResId)

    companion object {
        fun deeplinkForView(serverId: String) = DeepLink("i2g://navigate/client_view?id=$serverId")
    }
}
