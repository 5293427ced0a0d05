/*
 * Narrows a client query in one of three ways, chosen by withKeys, and then applies the dao's
 * filterNotDeleted to the query.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.equalTo
import io.realm.RealmQuery

internal class AllQueryFilter(
  private val withKeys: Collection<String>?,
  private val dao: RealmClientDao,
  private val filter: String?
) : (RealmQuery<RealmClient>) -> RealmQuery<RealmClient> {
  override fun invoke(query: RealmQuery<RealmClient>): RealmQuery<RealmClient> {
    // A null key set means no key restriction, so only the dao's text filter is applied, and that
    // filter may itself be null.
    if (withKeys == null) {
      with(dao) { query.filterQuery(filter) }
    } else if (withKeys.isNotEmpty()) {
      // For a non-empty set, rows are matched on the dao's primary key column; the keys are copied
      // into an array for the in call.
      query.`in`(dao.primaryKeyColumnName, withKeys.toTypedArray())
    } else {
      // An empty key set matches no client
      query.equalTo(allClientIdProperty, value = "")
    }
    return with(dao) { query.filterNotDeleted() }
  }
}
