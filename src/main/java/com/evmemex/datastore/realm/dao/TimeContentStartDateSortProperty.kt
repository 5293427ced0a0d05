/*
 * References RealmTime's content, which MinMaxYearsCalculator pairs with StartDateProperty for
 * sorting.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import kotlin.reflect.KProperty

internal val TimeContentStartDateSortProperty: KProperty<*> =
    RealmTime::content
