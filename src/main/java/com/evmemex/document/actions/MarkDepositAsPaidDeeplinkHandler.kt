/*
 * Turns a navigate deep link for the estimate deposit path into an action that opens that
 * estimate's document screen. The id query parameter is first looked up in the local dao. If
 * nothing is stored, the estimate is fetched from the server while a loading indicator shows, and
 * then it is read from the dao again. A missing document or any error in either path becomes an
 * error action with a not-found message.
 */
package com.evmemex.document.actions

import android.net.Uri
import com.evmemex.StringInfo
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.filterHasResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.docType
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.ErrorDeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.di.provider
import com.evmemex.document.actions.DocumentActions.Controller
import com.evmemex.jobs.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.Bus
import com.evmemex.rx.toMaybe
import io.reactivex.Maybe
import io.reactivex.Observable

class MarkDepositAsPaidDeeplinkHandler : NavigateDeepLinkHandler {

  private val documentDao: DocumentDao by provider()
  private val apiManager: ApiManager by provider()

  override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
    // A non-matching uri or a missing id yields null here, so the Maybe completes empty and no
    // action is produced.
    return Maybe.fromCallable<String> {
      if (uri.isI2GNavigate && uri.firstPathSegment == "estimate_record_deposit_transaction") {
        uri.getQueryParameter("id")
      } else
        null
    }.flatMap { serverId ->
      val estimatePaid = documentDao.getByServerKey(serverId)
          .async()
          .firstOrError()
          .toObservable()
          .filterHasResults()
      // Not stored locally: fetch the estimate from the server, then read it from the dao
      val loadIfAbsent: Observable<QueryDaoCall.QueryResult<Document?>> = apiManager.getDocument(DocumentType.ESTIMATE, serverId)
          .doOnSubscribe { Bus.Loading.send(Bus.Loading.Event.ShowLoading) }
          .doOnTerminate { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
          .switchMap {
            documentDao.getByServerKey(serverId)
                .async()
          }

      // The server fetch is only subscribed when filterHasResults has dropped the local result.
      // Errors from either branch become a null result and then an error action.
      estimatePaid
          .switchIfEmpty(loadIfAbsent)
          .onErrorReturnItem(QueryDaoCall.QueryResult(null))
          .map {
            val value = it.result
            if (value == null)
              ErrorDeepLinkAction(
                  StringInfo(R.string.deeplink_document_not_found),
                  RuntimeException("entity with server id '$serverId' cannot be found in server"))
            else
              GoToDeepLinkAction(
                  controller = Controller.create(value._id, documentType = value.docType),
                  changeHandler = uri.changeHandler)
          }
          .toMaybe()
    }
  }
}
