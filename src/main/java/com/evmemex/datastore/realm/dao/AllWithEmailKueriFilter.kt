/*
 * Adds a case-insensitive begins-with condition on the client content's email address when a
 * prefix is given, and otherwise returns the query unchanged.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.beginsWith
import com.evmemex.datastore.realm.entity.RealmClient
import io.realm.Case
import io.realm.RealmQuery

internal class AllWithEmailKueriFilter(private val prefix: String?) :
  (RealmQuery<RealmClient>) -> RealmQuery<RealmClient> {
  override fun invoke(query: RealmQuery<RealmClient>): RealmQuery<RealmClient> {
    // takeIf yields null for a null prefix, so the elvis returns the original query, and prefix!!
    // below is reached only when prefix is non-null.
    return query
      .takeIf { prefix != null }
      ?.run {
        beginsWith(
          allWithEmailKueriContentProperty,
          allWithEmailKueriEmailAddressProperty,
          value = prefix!!,
          casing = Case.INSENSITIVE
        )
      }
      ?: query
  }
}
