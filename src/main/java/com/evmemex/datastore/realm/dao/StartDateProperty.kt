/*
 * References RealmTimeContent's startDate, which MinMaxYearsCalculator sorts on after the content
 * hop.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent
import kotlin.reflect.KProperty

internal val StartDateProperty: KProperty<*> =
    RealmTimeContent::startDate
