/*
 * Predicate over adapter items that passes only rows holding a document element, so a click stream
 * can keep document taps and drop other rows.
 */
package com.evmemex.statement

import androidx.databinding.ViewDataBinding
import com.evmemex.document.edit.DocumentComponent
import com.evmemex.widget.AdapterItem

private object StatementViewControllerDocumentClickFilter : (AdapterItem<DocumentComponent.RowElement, out ViewDataBinding>) -> Boolean {
	override fun invoke(adapterItem: AdapterItem<DocumentComponent.RowElement, out ViewDataBinding>): Boolean {
		return adapterItem.item is DocumentComponent.DocumentElement
	}
}
