/*
 * Exposes the content property of RealmTime as a Kotlin property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime

internal val RealmTimeContentProperty = RealmTime::content
