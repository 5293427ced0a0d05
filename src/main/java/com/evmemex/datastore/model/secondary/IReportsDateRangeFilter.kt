/*
 * Date-range filter described only by a Type value from ReportsEntity.
 */
package com.evmemex.datastore.model.secondary

import com.evmemex.datastore.model.ReportsEntity

interface IReportsDateRangeFilter {
    val type: ReportsEntity.ReportsDateRangeFilter.Type
}
