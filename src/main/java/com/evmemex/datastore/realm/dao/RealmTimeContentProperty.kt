/*
 * Reusable property reference to RealmTime's content.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime

internal val RealmTimeContentProperty = RealmTime::content
