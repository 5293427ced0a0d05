package com.evmemex.datastore

import kotlin.reflect.KProperty

/**
 * The order defaults to ascending when it is not given.
 */
class DaoSortField(val field: Array<KProperty<*>>, val order: DaoSort = DaoSort.ASC)
