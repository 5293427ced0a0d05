/*
 * Predicate over adapter items that passes only rows holding a common label element, so a click
 * stream can keep those taps and drop all others.
 */
package com.evmemex.statement

import androidx.databinding.ViewDataBinding
import com.evmemex.document.edit.DocumentComponent
import com.evmemex.widget.AdapterItem

private object StatementViewControllerOnlinePaymentClickFilter : (AdapterItem<DocumentComponent.RowElement, out ViewDataBinding>) -> Boolean {
	override fun invoke(adapterItem: AdapterItem<DocumentComponent.RowElement, out ViewDataBinding>): Boolean {
		return adapterItem.item is DocumentComponent.CommonLabelElement
	}
}
