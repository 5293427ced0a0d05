package com.evmemex.datastore

import kotlin.reflect.KProperty

/**
 * The order defaults to ascending when it is not given.
 */
class DaoSortField(val field: Array<KProperty<*>>, val order: DaoSort = DaoSort.ASC) {
    companion object {
        /**
         * Takes the path as separate properties, e.g. DaoSortField(A::b, B::c, order = DaoSort.DESC).
         */
        operator fun invoke(vararg field: KProperty<*>, order: DaoSort = DaoSort.ASC) =
            DaoSortField(arrayOf(*field), order)
    }
}
