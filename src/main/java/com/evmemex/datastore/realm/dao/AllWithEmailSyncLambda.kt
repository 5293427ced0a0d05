/*
 * Runs the wrapped client query synchronously and maps its result to the clients' non-null emails
 * through ClientEmailsSync.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Client
import io.realm.Realm

internal class AllWithEmailSyncLambda(
  private val kueri: QueryDaoCall<List<Client>>
) : (Realm) -> QueryDaoCall.QueryResult<List<String>> {
  override fun invoke(realm: Realm): QueryDaoCall.QueryResult<List<String>> {
    return kueri.sync().map(ClientEmailsSync)
  }
}
