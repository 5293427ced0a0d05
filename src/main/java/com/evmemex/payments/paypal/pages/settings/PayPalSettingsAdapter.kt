/*
 * Shows PayPal settings rows (toggles, section labels, footer links and payment transactions) in a
 * RecyclerView through one RxDataAdapter2. Each item's view type picks a component view in
 * getViewDelegate, and the private updateData binds an item's fields onto that view. attach
 * installs the adapter on the RecyclerView for the controller, with a divider under the first row,
 * and the public updateData replaces the list. The event methods expose toggle changes, footer
 * link clicks and transaction row clicks as Observables for the controller.
 */
package com.evmemex.payments.paypal.pages.settings

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.StringInfo
import com.evmemex.bindDimenPixelSize
import com.evmemex.heightWrapContent
import com.evmemex.payments.paypal.R
import com.evmemex.number.BitMask
import com.evmemex.number.plus
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.components.toggle.SingleLineToggle
import com.evmemex.rebar.ui.components.toggle.SingleLineToggleData
import com.evmemex.rebar.ui.widgets.payments.LinkFooter
import com.evmemex.rebar.ui.widgets.payments.LinkFooterData
import com.evmemex.rebar.ui.widgets.payments.PaymentTransactionCell
import com.evmemex.rebar.ui.widgets.payments.PaymentTransactionData
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate

import io.reactivex.Observable

internal class PayPalSettingsAdapter {
    /**
     * The row's view type comes from the item's viewType.type, and its stable ID comes from
     * stableID widened to Long, so items that share a stableID get the same item ID.
     */
    private val adapter =
        RxDataAdapter2<PayPalSettingsItem>(
            onGetItemViewType = { it.viewType.type },
            onGetViewDelegate = { viewType, parent ->
                getViewDelegate(viewType, parent.context)
            },
            onGetItemId = { it.stableID.toLong() }
        )
    val infiniteScrollViewModel = SimpleInfiniteScrollViewModel2(adapter)
    /**
     * Both methods named updateData are candidates for this reference, and Kotlin picks the one
     * that matches the function type SimpleAdapterViewModel2 expects.
     */
    val adapterViewModel: SimpleAdapterViewModel2<PayPalSettingsItem> =
        SimpleAdapterViewModel2(adapter, this::updateData)

    internal fun attach(controller: PayPalSettingsController, recyclerView: RecyclerView) {
        adapter.attach(
            controller,
            recyclerView,
            itemDecorations = arrayOf(
                DividerDecoration(
                    recyclerView.context,
                    // Only the first row gets a divider below it
                    childDrawMode = { child, _, _ ->
                        if (recyclerView.getChildAdapterPosition(child) == 0) {
                            // The two flags are combined into one BitMask. getChildAdapterPosition
                            // returns NO_POSITION (-1) for a child whose position is unknown, so
                            // such a child falls to the empty mask.
                            DividerDecoration.DrawMode.BOTTOM + DividerDecoration.DrawMode.AFTER_DECORATION
                        } else {
                            BitMask.none
                        }
                    }
                )
            )
        )
    }

    internal fun updateData(data: List<PayPalSettingsItem>) {
        adapter.updateData(data)
    }

    /**
     * Keeps only rows whose delegate is a ComponentView holding a SingleLineToggle and listens to
     * that view's toggleChanged stream. The item half of each pair is then dropped, so a
     * subscriber gets the checked state but can't tell which toggle row fired.
     */
    internal fun toggleChanged(): Observable<Boolean> = adapter.eventsWithItem(
        filter = { item ->
            val viewDelegate = item.viewDelegate
            viewDelegate is ViewDelegate.ComponentView && viewDelegate.view is SingleLineToggle
        },
        selector = { item -> ((item.viewDelegate as ViewDelegate.ComponentView).view as SingleLineToggle).toggleChanged() }
    ).map(Pair<*, Boolean>::second)

    /**
     * Uses the same filtering as toggleChanged, but for LinkFooter rows and their linkClicks
     * stream, and emits Unit for each click.
     */
    internal fun feeInfoClicked(): Observable<Unit> = adapter.eventsWithItem(
        filter = { item ->
            val viewDelegate = item.viewDelegate
            viewDelegate is ViewDelegate.ComponentView && viewDelegate.view is LinkFooter
        },
        selector = { item -> ((item.viewDelegate as ViewDelegate.ComponentView).view as LinkFooter).linkClicks() }
    ).map(Pair<*, Unit>::second)

    /**
     * The cast is unchecked because of type erasure. It depends on the filter letting through only
     * clicks on Transaction items.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun transactionClicked(): Observable<PayPalSettingsItem.Transaction> = adapter.itemClicks(
        filter = { it.item is PayPalSettingsItem.Transaction }
    ) as Observable<PayPalSettingsItem.Transaction>

    /**
     * Binds a row by matching the item's subtype, soft-casting the delegate's view to the
     * component that subtype expects, and passing it a data object. For example, a Toggle with
     * isChecked true becomes SingleLineToggleData(StringInfo(title), true). If the view is of
     * another kind, the row is left unbound and the mismatch goes to ExceptionUtil.throwIfDebug.
     */
    private fun updateData(viewDelegate: ViewDelegate, adapterItem: AdapterItem2<PayPalSettingsItem>) {
        with(adapterItem.item) {
            when (this) {
                is PayPalSettingsItem.Toggle -> {
                    val toggleView = (viewDelegate as? ViewDelegate.ComponentView)?.view as? SingleLineToggle
                    if (toggleView != null) {
                        toggleView.onData(SingleLineToggleData(StringInfo(title), isChecked))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${SingleLineToggle::class.simpleName}"))
                    }
                }
                is PayPalSettingsItem.Footer -> {
                    val footerView = (viewDelegate as? ViewDelegate.ComponentView)?.view as? LinkFooter
                    if (footerView != null) {
                        footerView.onData(LinkFooterData(description = description, link = link))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${LinkFooter::class.simpleName}"))
                    }
                }
                is PayPalSettingsItem.Section -> {
                    val sectionView = (viewDelegate as? ViewDelegate.ComponentView)?.view as? StaticSectionLabel
                    if (sectionView != null) {
                        sectionView.onData(StaticSectionLabelData(label = title))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
                    }
                }
                is PayPalSettingsItem.Transaction -> {
                    val transactionView = (viewDelegate as? ViewDelegate.ComponentView)?.view as? PaymentTransactionCell
                    if (transactionView != null) {
                        // Every field is copied across one-to-one; the cell receives icon, title,
                        // description, amount and caution unchanged.
                        transactionView.onData(
                            PaymentTransactionData(
                                icon = icon,
                                title = title,
                                description = description,
                                amount = amount,
                                caution = caution
                            )
                        )
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${PaymentTransactionCell::class.simpleName}"))
                    }
                }
            }
        }
    }

    /**
     * Turns the int view type back into a PayPalSettingsViewType with getByValue and builds a
     * fresh component for it. Toggle, footer and section views wrap their content height.
     */
    private fun getViewDelegate(viewType: Int, context: Context): ViewDelegate {
        return when (PayPalSettingsItem.PayPalSettingsViewType.getByValue(viewType)) {
            PayPalSettingsItem.PayPalSettingsViewType.TOGGLE -> ViewDelegate.ComponentView(SingleLineToggle(context).heightWrapContent())
            PayPalSettingsItem.PayPalSettingsViewType.FOOTER -> ViewDelegate.ComponentView(LinkFooter(context).heightWrapContent())
            PayPalSettingsItem.PayPalSettingsViewType.SECTION -> ViewDelegate.ComponentView(StaticSectionLabel(context).heightWrapContent())
            PayPalSettingsItem.PayPalSettingsViewType.TRANSACTION -> ViewDelegate.ComponentView(
                PaymentTransactionCell(context).apply {
                    // The delegated property reads R.dimen.list_item_height as a pixel size when
                    // height is used on the next line.
                    val height by bindDimenPixelSize(R.dimen.list_item_height)
                    // Transaction cells fill the parent's width and get a fixed row height, unlike
                    // the wrap-content rows.
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                }
            )
        }
    }
}
