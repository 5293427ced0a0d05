package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.KeyValueDao
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.realm.entity.RealmKeyValue

/**
 * Key-value rows (custom fields, labels, legal registrations) stored as they are, with no hooks of their own.
 */
class RealmKeyValueDao(
    realmDaoUtils: RealmDaoUtils<KeyValue, MutableKeyValue, RealmKeyValue>
) : RealmDaoUtils<KeyValue, MutableKeyValue, RealmKeyValue> by realmDaoUtils, KeyValueDao
