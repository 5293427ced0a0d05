/*
 * Keeps only the ReportType of an item-and-report pair and drops the adapter item.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.home.ui.ReportType
import com.evmemex.widget.AdapterItem

internal object ReportTypeSelector :
    (Pair<AdapterItem<HomeItem, out ViewDataBinding>, ReportType>) -> ReportType by { it.second }
