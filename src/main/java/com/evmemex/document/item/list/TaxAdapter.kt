/*
 * Shows the tax rows of the edit-item page in a reactive adapter and turns what the user does in
 * those rows into observables. The adapter inflates one tax row binding per item, and
 * updateTaxItem, passed to the view model, fills each row with its label, a rate dropdown and,
 * when present, a reverse-charge toggle and footer. Callers push rows through updateData.
 * taxChanges, reverseChargeChecked and footerLinkClicks gather spinner selections, toggle flips
 * and link clicks from every bound row. The adapter is attached to the page's inputTaxes view
 * during construction.
 */
package com.evmemex.document.item.list

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentItemTaxBinding
import com.evmemex.app.databinding.PageEditDocumentItemBinding
import com.evmemex.datastore.model.TaxInfo
import com.evmemex.document.item.EditDocumentItem
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.components.toggle.SingleLineToggleData
import com.evmemex.rebar.ui.widgets.payments.LinkFooterData
import com.evmemex.rx.Optional
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.toOptional
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.utils.asPercentString
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ItemMappingArrayAdapter
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.filterDatabindingEmissions
import com.evmemex.widget.rx.itemSelections
import io.reactivex.Observable

class TaxAdapter(
    controller: EditDocumentItem.EditDocumentItemController,
    viewBinding: PageEditDocumentItemBinding
) {
    /**
     * Row ids come from the hash of each item's id, so the adapter can match rows across data
     * updates.
     */
    private val adapter = RxDataAdapter2<TaxItem>(
        onGetViewDelegate = { parent ->
            ViewDelegate.ViewBinding(
                ListItemDocumentItemTaxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        },
        onGetItemId = { it.id.hashCode().toLong() }
    )

    /**
     * Pairs the adapter with updateTaxItem, which the view model calls to bind each item into its
     * row.
     */
    internal val viewModel = SimpleAdapterViewModel2(adapter, ::updateTaxItem)

    init {
        // Runs at construction, so the rows render into inputTaxes as soon as this object exists.
        adapter.attach(controller, viewBinding.inputTaxes)
    }

    fun getViewModel(): SimpleAdapterViewModel2<TaxItem> = viewModel

    fun updateData(taxInfo: List<TaxItem>) {
        adapter.updateData(taxInfo)
    }

    private fun updateTaxItem(
        viewDelegate: ViewDelegate,
        item: AdapterItem2<TaxItem>
    ) {
        when (viewDelegate) {
            is ViewDelegate.ViewBinding -> {
                when (val viewBinding = viewDelegate.binding) {
                    is ListItemDocumentItemTaxBinding -> {
                        viewBinding.run {
                            item.item.run {
                                taxLabel.onData(StaticSectionLabelData(name))

                                setHint(StringInfo(R.string.tax_dropdown_label).toString())
                                setTaxRate(rate.toOptional())
                                // Each rate becomes a present Optional<Double>, and one absent
                                // entry is appended as the no-tax choice; for example, rates 5 and
                                // 10 give three spinner entries, with the none option last.
                                setTaxRates(rates.map { it.toDouble().toOptional() } + listOf(Optional.absent()))

                                // A present rate is shown as a percent string, and the absent
                                // entry is shown with the none label.
                                setTaxRatesMappingFunc(
                                    ItemMappingArrayAdapter.Mapping({ rate ->
                                        //if this actually is none rate (represented by Optional<Double>)
                                        rate.toNullable()?.asPercentString ?: StringInfo(
                                            R.string.invoice_item_tax_rate_none
                                        )
                                    })
                                )
                                // Both views are hidden first because row views are reused;
                                // without this reset, a row that earlier showed a reverse-charge
                                // item would keep showing it.
                                reverseChargeToggle.visibility = View.GONE
                                footer.visibility = View.GONE
                                reverseChargeItem?.let {
                                    reverseChargeToggle.run {
                                        visibility = View.VISIBLE
                                        // The toggle shows as checked only while it is enabled
                                        // too, so toggleChecked true with enabled false is drawn
                                        // unchecked and disabled.
                                        onData(
                                            SingleLineToggleData(
                                                title = it.toggleTitle,
                                                checked = it.toggleChecked && it.enabled,
                                                enabled = it.enabled
                                            )
                                        )
                                    }
                                    // Without showFooter, the footer stays hidden from the reset
                                    // above.
                                    if (it.showFooter) {
                                        footer.run {
                                            visibility = View.VISIBLE
                                            onData(
                                                LinkFooterData(
                                                    description = it.footerDescription,
                                                    link = it.footerLink
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // A row whose binding is not the tax row binding is not bound; the
                        // mismatch is passed to ExceptionUtil.throwIfDebug.
                        ExceptionUtil.throwIfDebug(
                            IllegalStateException(
                                "Should be ViewDelegate.ViewBinding of ${ListItemDocumentItemTaxBinding::class.simpleName}"
                            )
                        )
                    }
                }
            }
            else -> {
                ExceptionUtil.throwIfDebug(
                    IllegalStateException(
                        "Should be ViewDelegate.ViewBinding of ${ListItemDocumentItemTaxBinding::class.simpleName}"
                    )
                )
            }
        }
    }

    /**
     * Merges the spinner selections of every row, each paired with its row's item. Selections go
     * through filterDatabindingEmissions for this spinner, and invalid positions are dropped. The
     * final map unwraps the Optional, so picking the none entry emits the row's TaxInfo with null.
     */
    internal val taxChanges: Observable<Pair<TaxInfo, Double?>> =
        adapter.eventsWithItem {
            val viewBinding = (it.viewDelegate as ViewDelegate.ViewBinding)
                .binding as ListItemDocumentItemTaxBinding
            viewBinding.inputItemTax.spinner.run {
                itemSelections()
                    .filterDatabindingEmissions(sourceView = this, skipIfNoDatabindingRun = true)
                    .mapNotNull { position ->
                        // map the selected position to the spinner's rate entry
                        if (position != AdapterView.INVALID_POSITION) {
                            // The spinner's adapter holds the list given to setTaxRates, so a
                            // position maps back to that rate, or to the absent none entry when it
                            // is the last position.
                            this.adapter.getItem(position) as Optional<Double>
                        } else {
                            null
                        }
                    }.cast(Optional::class.java) as Observable<Optional<Double>>
            }
        }.map {
            it.first to it.second.toNullable()
        }

    fun getTaxChanges(): Observable<Pair<TaxInfo, Double?>> =
        taxChanges

    /**
     * The first lambda keeps only rows whose delegate wraps the tax row binding, so the casts in
     * the second lambda run only for those rows.
     */
    internal val reverseChargeChecked: Observable<Pair<TaxInfo, Boolean>> =
        adapter.eventsWithItem(
            {
                (it.viewDelegate as? ViewDelegate.ViewBinding)?.binding is ListItemDocumentItemTaxBinding
            },
            {
                val viewBinding = (it.viewDelegate as ViewDelegate.ViewBinding)
                    .binding as ListItemDocumentItemTaxBinding
                val item = it.item
                viewBinding.run {
                    // Each toggle change is paired with the item captured when this row's stream
                    // was built.
                    reverseChargeToggle.toggleChanged().map { isChecked -> item to isChecked }
                }
            }
        ).map { it.second }

    fun getReverseChargeChecked(): Observable<Pair<TaxInfo, Boolean>> =
        reverseChargeChecked

    /**
     * Only the Unit click is kept, so subscribers are not told which row's footer link was
     * clicked.
     */
    internal val footerLinkClicks: Observable<Unit> =
        adapter.eventsWithItem(
            {
                (it.viewDelegate as? ViewDelegate.ViewBinding)?.binding is ListItemDocumentItemTaxBinding
            },
            {
                val viewBinding = (it.viewDelegate as ViewDelegate.ViewBinding)
                    .binding as ListItemDocumentItemTaxBinding
                viewBinding.run {
                    footer.linkClicks()
                }
            }
        ).map { it.second }

    fun getFooterLinkClicks(): Observable<Unit> =
        footerLinkClicks
}
