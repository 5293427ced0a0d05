/*
 * Keeps only adapter rows bound to the today-document layout, the binding that the document event
 * mapping casts to.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemTodayDocumentBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

object HomeTodayDocumentFilter : (AdapterItem<HomeItem, out ViewDataBinding>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem<HomeItem, out ViewDataBinding>): Boolean  = adapterItem.dataBinding is ListItemTodayDocumentBinding
}
