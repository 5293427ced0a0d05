/*
 * Holds a second property reference to RealmTimeContent's startDate, named with suffix 2.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent

internal val RealmTimeContentStartDate2 = RealmTimeContent::startDate
