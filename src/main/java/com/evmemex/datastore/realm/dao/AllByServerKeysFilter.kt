/*
 * Restricts a client query to rows whose field, named from allByServerKeysServerIdProperty, holds
 * one of the given keys; the fieldIn call runs inside with(dao), so the dao's members are in
 * scope.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.nameForRealmEntity
import io.realm.RealmQuery

internal class AllByServerKeysFilter(
  private val dao: RealmClientDao,
  private val keys: Collection<String>
) : (RealmQuery<RealmClient>) -> RealmQuery<RealmClient> {
  override fun invoke(query: RealmQuery<RealmClient>): RealmQuery<RealmClient> {
    return with(dao) { query.fieldIn(
      allByServerKeysServerIdProperty.nameForRealmEntity,
      keys
    ) }
  }
}
