/*
 * Resolves a server id to a deep link action that opens the matching entity's screen. The local
 * store is checked first; only when it yields nothing is the API called, with a loading indicator
 * around the call, and the store read again. A found entity gives a GoToDeepLinkAction keyed by
 * its local _id; otherwise an ErrorDeepLinkAction is returned.
 */
package com.evmemex.deeplink

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.filterHasResults
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.rx.Bus
import com.evmemex.rx.toMaybe
import io.reactivex.Maybe
import io.reactivex.Observable

class NavigateDeepLinkHelperImpl : NavigateDeepLinkHelper {

    override fun <E : ServerEntity> getDeepLinkActionFromServerId(
        serverId: String,
        dao: ServerDao<E, *>,
        apiCall: (String) -> Observable<*>,
        goToController: (String) -> BaseController<*>,
        changeHandler: ControllerChangeHandler,
        errorResId: Int
    ): Maybe<DeepLinkAction> {
        // firstOrError reads one snapshot of the store query instead of following later updates.
        val existsInStore = dao.getByServerKey(serverId)
            .async()
            .firstOrError()
            .toObservable()
            .filterHasResults()

        val fetchFromApi = apiCall(serverId)
            .doOnSubscribe { Bus.Loading.send(Bus.Loading.Event.ShowLoading) }
            .doOnTerminate { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
            .switchMap {
                // The entity is read from the store after each API response, not taken from the
                // response.
                dao.getByServerKey(serverId)
                    .async()
            }

        return existsInStore
            .switchIfEmpty(fetchFromApi)
            .onErrorReturnItem(QueryDaoCall.QueryResult(null))
            .map {
                val entity = it.result
                if (entity != null) {
                    GoToDeepLinkAction(
                        goToController(entity._id),
                        changeHandler
                    )
                } else {
                    ErrorDeepLinkAction(
                        StringInfo(errorResId),
                        RuntimeException("entity with server id '$serverId' cannot be found in server")
                    )
                }
            }
            .toMaybe()
    }

}
