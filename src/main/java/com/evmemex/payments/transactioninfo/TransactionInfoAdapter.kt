/*
 * Shows a list of transaction details in a RecyclerView and turns taps on action rows into typed
 * event streams. An RxDataAdapter2 creates one view delegate per view type through
 * getViewDelegate, and SimpleAdapterViewModel2 hands each delegate and item to the private
 * updateData, which fills the view from the item. Callers attach the adapter to a controller and a
 * RecyclerView, then push whole lists through the internal updateData. The three click methods
 * each narrow the adapter's item clicks to one kind of ActionItem. The view built for a view type
 * must match the cell class that binding checks for that item, or the row stays unbound and the
 * mismatch goes to ExceptionUtil.throwIfDebug.
 */
package com.evmemex.payments.transactioninfo

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.bindColorFromAttribute
import com.evmemex.heightWrapContent
import com.evmemex.setMarginsByRes
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.ActionIconCellData
import com.evmemex.rebar.ui.components.cells.ActionIconDefaultCell
import com.evmemex.rebar.ui.components.cells.BasicStaticLabelValueCell
import com.evmemex.rebar.ui.components.cells.StaticFooterData
import com.evmemex.rebar.ui.components.cells.StaticLabelValueData
import com.evmemex.rebar.ui.components.cells.StaticSectionFooter
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.widgets.payments.PaymentTransactionCell
import com.evmemex.rebar.ui.widgets.payments.PaymentTransactionData
import com.evmemex.rebar.ui.widgets.payments.TransactionDetailedProcessingFeeCell
import com.evmemex.rebar.ui.widgets.payments.TransactionDetailedProcessingFeeData
import com.evmemex.rebar.ui.widgets.payments.transactioninfo.TransactionInfoBreakdownLabelValue
import com.evmemex.rebar.ui.widgets.payments.transactioninfo.TransactionInfoTotalLabelValue
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate

import io.reactivex.Observable

class TransactionInfoAdapter {
    /**
     * The three lambdas give the adapter each item's integer view type, a view delegate built with
     * the parent's context, and a row id taken from the item's id widened to Long.
     */
    private val adapter =
        RxDataAdapter2<TransactionInfoItem>(
            { it.viewType.type },
            { viewType, parent -> getViewDelegate(viewType, parent.context) },
            { it.id.toLong() }
        )

    /**
     * Joins the adapter to the binding function below, so every row the adapter shows is filled by
     * updateData.
     */
    val adapterViewModel: SimpleAdapterViewModel2<TransactionInfoItem> =
        SimpleAdapterViewModel2(adapter, ::updateData)

    /**
     * Picks a branch by the item's subtype. Each branch checks that the delegate is a
     * ComponentView holding the expected cell class, and only then passes that cell a data object
     * built from the item.
     */
    private fun updateData(delegate: ViewDelegate, adapterItem: AdapterItem2<TransactionInfoItem>) {
        when (val item = adapterItem.item) {
            is TransactionInfoItem.SectionItem -> {
                // The combined check smart-casts delegate.view, so onData can be called on it
                // directly.
                if (delegate is ViewDelegate.ComponentView && delegate.view is StaticSectionLabel) {
                    delegate.view.onData(StaticSectionLabelData(item.text))
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
                }
            }
            is TransactionInfoItem.TransactionItem -> {
                // The title is passed through unchanged. Description, amount, highlight flags and
                // caution all come from methods on transactionInfo.
                if (delegate is ViewDelegate.ComponentView && delegate.view is PaymentTransactionCell) {
                    delegate.view.onData(
                        PaymentTransactionData(
                            title = item.transactionInfo.title,
                            description = item.transactionInfo.getSubText(),
                            amount = item.transactionInfo.getAmountText(),
                            isAmountHighlighted = item.transactionInfo.isAmountHighlighted(),
                            isCautionHighlighted = item.transactionInfo.isCautionHighlighted(),
                            caution = item.transactionInfo.getCautionText()
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${PaymentTransactionCell::class.simpleName}"))
                }
            }
            is TransactionInfoItem.TransactionBreakdownItem -> {
                // getViewDelegate builds TransactionInfoBreakdownLabelValue for this view type,
                // but this check accepts any BasicStaticLabelValueCell. That view must therefore
                // be one for the row to be bound.
                if (delegate is ViewDelegate.ComponentView && delegate.view is BasicStaticLabelValueCell) {
                    delegate.view.onData(
                        StaticLabelValueData(
                            leftLabel = item.text,
                            rightLabel = item.value
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${BasicStaticLabelValueCell::class.simpleName}"))
                }
            }
            is TransactionInfoItem.TransactionDetailedProcessingFeeItem -> {
                // The strikethrough flag is passed straight through, so the cell decides how the
                // struck amount looks. The sub-line detail fills the caution slot.
                if (delegate is ViewDelegate.ComponentView && delegate.view is TransactionDetailedProcessingFeeCell) {
                    delegate.view.onData(
                        TransactionDetailedProcessingFeeData(
                            title = item.processingLineText,
                            amount = item.processingLineAmount,
                            shouldShowAmountStrikethrough = item.processingLineAmountStrikethrough,
                            caution = item.processingSubLineDetail
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${TransactionDetailedProcessingFeeCell::class.simpleName}"))
                }
            }
            is TransactionInfoItem.TransactionTotalItem -> {
                // Totals use the same label and value data as breakdown rows. Only the view that
                // getViewDelegate builds for them differs.
                if (delegate is ViewDelegate.ComponentView && delegate.view is BasicStaticLabelValueCell) {
                    delegate.view.onData(
                        StaticLabelValueData(
                            leftLabel = item.text,
                            rightLabel = item.value
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${BasicStaticLabelValueCell::class.simpleName}"))
                }
            }
            is TransactionInfoItem.TransactionFooter -> {
                // Footer text becomes the footer description.
                if (delegate is ViewDelegate.ComponentView && delegate.view is StaticSectionFooter) {
                    delegate.view.onData(StaticFooterData(description = item.text))
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionFooter::class.simpleName}"))
                }
            }
            is TransactionInfoItem.ActionItem -> {
                // Only FeePassThrough.Action rows get coloured text. Info, Client and Document
                // rows show their title as it is. A null icon gives a null iconSource.
                if (delegate is ViewDelegate.ComponentView && delegate.view is ActionIconDefaultCell) {
                    delegate.view.onData(
                        ActionIconCellData(
                            text = when (item.type) {
                                is TransactionInfoItem.ActionItem.Type.FeePassThrough.Action -> {
                                    // The colour is read from the primaryActionColor theme
                                    // attribute through the cell's own context, so it follows the
                                    // theme of the screen showing the row.
                                    val actionColor by bindColorFromAttribute(
                                        com.evmemex.jobs.R.attr.primaryActionColor,
                                        delegate.view.context
                                    )
                                    buildSpannedActionItem(
                                        actionText = item.title,
                                        actionColor = actionColor
                                    )
                                }
                                is TransactionInfoItem.ActionItem.Type.FeePassThrough.Info,
                                is TransactionInfoItem.ActionItem.Type.Client,
                                is TransactionInfoItem.ActionItem.Type.Document -> item.title
                            },
                            iconSource = item.icon?.let {
                                // A non-null icon is treated as a drawable resource id.
                                ImageSource.Resource(
                                    resource = it
                                )
                            }
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ActionIconDefaultCell::class.simpleName}"))
                }
            }
        }
    }

    /**
     * Wraps the text in a foreground colour span and returns an immutable copy. The builder starts
     * empty, so start is 0 and the span covers the whole text. For example, a five-character title
     * is coloured from 0 to 5.
     */
    private fun buildSpannedActionItem(
        actionText: CharSequence,
        actionColor: Int
    ): SpannedString {
        return SpannableStringBuilder().apply {
            val spanColor = ForegroundColorSpan(actionColor)

            val start = length
            append(actionText)
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the range would take
            // the colour, and text appended at the end would not.
            setSpan(spanColor, start, this@apply.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            // The copy is a SpannedString, so the cell gets text whose spans can no longer change.
            SpannedString(it)
        }
    }

    /**
     * Must run before clicks or data can reach the list. It passes the controller and adds the
     * spacing decoration built from the RecyclerView's context.
     */
    internal fun attach(controller: TransactionInfoController, recyclerView: RecyclerView) {
        adapter.attach(
            controller = controller,
            recyclerView = recyclerView,
            itemDecorations = arrayOf(TransactionInfoDecoration(recyclerView.context))
        )
    }

    /**
     * Hands a full new item list to the adapter. This overload is separate from the private
     * binding updateData, which has the same name.
     */
    internal fun updateData(data: List<TransactionInfoItem>) {
        adapter.updateData(data)
    }

    /**
     * Emits the FeePassThrough.Action of each tapped action row of that type. The filter already
     * guarantees an ActionItem, so ofType only narrows the static type, and the cast in map cannot
     * fail.
     */
    internal fun fptLinkOfferClicked(): Observable<TransactionInfoItem.ActionItem.Type.FeePassThrough.Action> =
        adapter.itemClicks {
            val value = it.item
            value is TransactionInfoItem.ActionItem
                    && value.type is TransactionInfoItem.ActionItem.Type.FeePassThrough.Action
        }
            .ofType(TransactionInfoItem.ActionItem::class.java)
            .map {
                it.type as TransactionInfoItem.ActionItem.Type.FeePassThrough.Action
            }

    /**
     * Works the same way as the fee offer stream, but passes on only taps on Document action rows.
     */
    internal fun viewDocumentClicked(): Observable<TransactionInfoItem.ActionItem.Type.Document> =
        adapter.itemClicks {
            val value = it.item
            value is TransactionInfoItem.ActionItem
                    && value.type is TransactionInfoItem.ActionItem.Type.Document
        }
            .ofType(TransactionInfoItem.ActionItem::class.java)
            .map {
                it.type as TransactionInfoItem.ActionItem.Type.Document
            }

    /**
     * Works the same way again, but passes on only taps on Client action rows.
     */
    internal fun viewClientClicked(): Observable<TransactionInfoItem.ActionItem.Type.Client> =
        adapter.itemClicks {
            val value = it.item
            value is TransactionInfoItem.ActionItem
                    && value.type is TransactionInfoItem.ActionItem.Type.Client
        }
            .ofType(TransactionInfoItem.ActionItem::class.java)
            .map {
                it.type as TransactionInfoItem.ActionItem.Type.Client
            }

    /**
     * Turns the adapter's integer view type back into the enum and builds a wrap-content view for
     * it. The when is an expression with no else branch, so adding a view type means adding a
     * branch here and a matching case in binding.
     */
    private fun getViewDelegate(viewType: Int, context: Context): ViewDelegate =
        when (TransactionInfoItem.TransactionInfoViewType.getByValue(viewType)) {
            TransactionInfoItem.TransactionInfoViewType.SECTION -> {
                ViewDelegate.ComponentView(StaticSectionLabel(context).heightWrapContent())
            }
            TransactionInfoItem.TransactionInfoViewType.TRANSACTION_ITEM -> {
                ViewDelegate.ComponentView(PaymentTransactionCell(context).heightWrapContent())
            }
            TransactionInfoItem.TransactionInfoViewType.TRANSACTION_BREAKDOWN_ITEM -> {
                // Breakdown rows get their own view class. Binding still only requires a
                // BasicStaticLabelValueCell for them.
                ViewDelegate.ComponentView(TransactionInfoBreakdownLabelValue(context).heightWrapContent())
            }
            TransactionInfoItem.TransactionInfoViewType.DETAILED_PROCESSING_FEE_ITEM -> {
                ViewDelegate.ComponentView(TransactionDetailedProcessingFeeCell(context).heightWrapContent())
            }
            TransactionInfoItem.TransactionInfoViewType.TRANSACTION_TOTAL_ITEM -> {
                // Totals likewise get a separate view class, while binding checks for
                // BasicStaticLabelValueCell.
                ViewDelegate.ComponentView(TransactionInfoTotalLabelValue(context).heightWrapContent())
            }
            TransactionInfoItem.TransactionInfoViewType.TRANSACTION_FOOTER -> {
                // Footers are the only views given an extra margin, half the default, and only at
                // the bottom.
                ViewDelegate.ComponentView(
                    StaticSectionFooter(context)
                        .heightWrapContent()
                        .setMarginsByRes(
                            bottomRes = com.evmemex.invoice2goplus.R.dimen.default_margin_half
                        )
                )
            }
            // Every action type shares this one cell. The text and icon differ per item at bind
            // time.
            TransactionInfoItem.TransactionInfoViewType.ACTION_ITEM -> {
                ViewDelegate.ComponentView(ActionIconDefaultCell(context).heightWrapContent())
            }
        }
}
