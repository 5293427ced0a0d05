/*
 * Exposes the startDate property of RealmTimeContent as a Kotlin property reference.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent

internal val RealmTimeContentStartDate = RealmTimeContent::startDate
