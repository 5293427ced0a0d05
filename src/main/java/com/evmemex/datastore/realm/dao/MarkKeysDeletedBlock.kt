/*
 * Realm block that, for each key in order, calls the DAO's unbillTimes and then sync on its
 * result; the realm passed in is not used.
 */
package com.evmemex.datastore.realm.dao

import io.realm.Realm

internal class MarkKeysDeletedBlock(
    private val keys: Collection<String>,
    private val dao: RealmGenericDocumentDao<*, *>
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        keys.forEach { key -> dao.unbillTimes(key).sync() }
    }
}
