/*
 * Realm library module limited to the RealmPreference class.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.realm.entity.RealmPreference
import io.realm.annotations.RealmModule

@RealmModule(classes = [RealmPreference::class], library = true)
object ImmutableModule
