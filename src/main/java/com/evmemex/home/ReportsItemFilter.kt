/*
 * Accepts an adapter item only when its binding is an IncludeItemTodayReportBinding, the type that
 * ReportClicks casts to.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.IncludeItemTodayReportBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

internal object ReportsItemFilter :
    (AdapterItem<HomeItem, out ViewDataBinding>) -> Boolean
        by { it.dataBinding is IncludeItemTodayReportBinding }
