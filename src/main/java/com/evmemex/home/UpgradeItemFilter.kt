/*
 * Accepts an adapter item only when its binding is a ListItemHomeExperimentEmptyDocumentBinding;
 * every other binding type is rejected.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemHomeExperimentEmptyDocumentBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

internal object UpgradeItemFilter : (AdapterItem<HomeItem, out ViewDataBinding>) -> Boolean by {
    it.dataBinding is ListItemHomeExperimentEmptyDocumentBinding
}
