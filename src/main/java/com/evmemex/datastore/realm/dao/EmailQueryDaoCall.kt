/*
 * Wraps a client query call so that both its async and its sync results come back as customer
 * email lists. Async maps each emitted result through AllWithEmailAsyncLambda. Sync runs the
 * wrapped query through the dao's realmHelper.useRealm with AllWithEmailSyncLambda.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Client
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.UUID

internal class EmailQueryDaoCall(
  private val kueri: QueryDaoCall<List<Client>>,
  private val dao: RealmClientDao
) : QueryDaoCall<List<String>> {
  /**
   * Each instance gets a new random id, separate from the wrapped call's id.
   */
  override val id: String = UUID.randomUUID().toString()

  override fun async(scheduler: Scheduler): Observable<QueryDaoCall.QueryResult<List<String>>> {
    return kueri.async(scheduler).map(AllWithEmailAsyncLambda)
  }

  override fun sync(): QueryDaoCall.QueryResult<List<String>> {
    return dao.realmHelper.useRealm(AllWithEmailSyncLambda(kueri))
  }

  override fun withDefaultIfNotFound(defaultProvider: () -> List<String>): QueryDaoCall<List<String>> {
    // This always throws, so an email query cannot be given a default.
    throw UnsupportedOperationException("not supported")
  }
}
