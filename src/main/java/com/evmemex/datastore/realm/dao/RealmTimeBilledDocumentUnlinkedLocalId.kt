/*
 * Holds a property reference to billedDocument on RealmTime under this name.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime

internal val RealmTimeBilledDocumentUnlinkedLocalId = RealmTime::billedDocument
