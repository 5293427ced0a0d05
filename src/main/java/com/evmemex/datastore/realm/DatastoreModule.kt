/*
 * Realm library module that includes every Realm model class in this library.
 */
package com.evmemex.datastore.realm

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
object DatastoreModule
