/*
 * Turns an async result holding clients into a result holding their non-null customer emails by
 * passing ClientEmailsAsync to the result's map.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Client

internal object AllWithEmailAsyncLambda :
  (QueryDaoCall.QueryResult<List<Client>>) -> QueryDaoCall.QueryResult<List<String>> {
  override fun invoke(
    result: QueryDaoCall.QueryResult<List<Client>>
  ): QueryDaoCall.QueryResult<List<String>> {
    return result.map(ClientEmailsAsync)
  }
}
