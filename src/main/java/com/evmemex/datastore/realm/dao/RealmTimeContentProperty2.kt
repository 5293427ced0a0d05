/*
 * Holds a second property reference to RealmTime's content, named with suffix 2.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime

internal val RealmTimeContentProperty2 = RealmTime::content
