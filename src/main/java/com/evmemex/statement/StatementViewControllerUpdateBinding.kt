/*
 * Binds one adapter row to its item layout. The concrete binding class decides which element type
 * the row is cast to and which fields are filled in. Settings are read from the adapter item's
 * extras under the extraSettings key, and only breakdown rows use them, for the currency. Document
 * rows are drawn by the shared document list renderer instead of being set field by field.
 */
package com.evmemex.statement

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.IncludeBreakdownTotalBinding
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.app.databinding.ListItemInvoiceBreakdownItemBinding
import com.evmemex.app.databinding.ListItemInvoiceCommonLabelBinding
import com.evmemex.app.databinding.ListItemInvoiceDividerBinding
import com.evmemex.app.databinding.ListItemInvoiceHeadingBinding
import com.evmemex.app.databinding.ListItemInvoiceSpaceBinding
import com.evmemex.datastore.model.Settings
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.document.edit.DocumentComponent
import com.evmemex.widget.AdapterItem

internal object StatementViewControllerUpdateBinding : (ViewDataBinding, AdapterItem<DocumentComponent.RowElement, out ViewDataBinding>) -> Unit {
	override fun invoke(binding: ViewDataBinding, adapterItem: AdapterItem<DocumentComponent.RowElement, out ViewDataBinding>) {
		val element = adapterItem.item
		val elementBinding = adapterItem.dataBinding
		// This cast runs for every row, so a missing or wrongly typed extraSettings entry throws
		// even for rows that never use the settings.
		val settings = adapterItem.extras["extraSettings"] as Settings
		// Each branch casts the element to the type paired with that binding, so a mismatched
		// element throws ClassCastException; a binding type that is not listed is left untouched.
		when (elementBinding) {
			is ListItemInvoiceHeadingBinding -> elementBinding.apply {
				label = (element as DocumentComponent.HeadingElement).label.toString()
			}
			is ListItemDocumentBinding -> {
				val document = element as DocumentComponent.DocumentElement
				BaseDocumentListPresenter.renderRow(elementBinding, document.document, emptyMap(), true)
			}
			is ListItemInvoiceBreakdownItemBinding -> {
				val breakdownItem = element as DocumentComponent.BreakdownElement
				with(elementBinding) {
					label = breakdownItem.label.toString()
					amount = breakdownItem.amount
					// The currency code comes from the document preset settings, not from the
					// breakdown element itself.
					currency = settings.content.documentPresetSettings.currencyCode
				}
			}
			is IncludeBreakdownTotalBinding -> {
				val totalElement = element as DocumentComponent.BalanceDueElement
				with(elementBinding) {
					labelLeft = totalElement.label
					labelRight = totalElement.amountLabel
				}
			}
			is ListItemInvoiceCommonLabelBinding -> {
				val common = element as DocumentComponent.CommonLabelElement
				with(elementBinding) {
					title = common.title
					label = common.label
					// Label rows on this screen are always shown enabled and without their icon.
					enabled = true
					hideIcon = true
					labelCheckmark = common.labelCheckmark
				}
			}
			is ListItemInvoiceSpaceBinding -> {
				val space = element as DocumentComponent.SpaceElement
				with(elementBinding) {
					showDivider = space.hasDivider
					isLarge = space.isLarge
				}
			}
			is ListItemInvoiceDividerBinding -> {
				val space = element as DocumentComponent.DividerElement
				elementBinding.withSideMargin = space.withSideMargin
			}
		}
	}

}
