/*
 * Builds the rows of the debit card screen on top of RxDataAdapter2 and turns each row's widget
 * interactions into Rx streams. Each DebitCardItem reports an Int view type. getViewDelegate turns
 * that Int back into a DebitCardViewType and creates the matching widget, and the private
 * updateData binds the item's fields into that widget. A caller first calls attach with a
 * controller and a RecyclerView, then pushes lists through the internal updateData. The event
 * methods each filter adapter events by item type or widget class and map them to values such as a
 * phone number, a statement id and period, or a toggle state.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.StringInfo
import com.evmemex.heightWrapContent
import com.evmemex.setMarginByRes
import com.evmemex.setMarginsByRes
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML
import com.evmemex.gemini.interop.LowEmphasisActionButtonXML
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.debitcard.DebitCardContract.DebitCardItem.DebitCardViewType.*
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.ActionIconSublineCell
import com.evmemex.rebar.ui.components.cells.ActionIconSublineCellData
import com.evmemex.rebar.ui.components.cells.PushSingleLineCell
import com.evmemex.rebar.ui.components.cells.PushSingleLineCellData
import com.evmemex.rebar.ui.components.cells.StaticFooterData
import com.evmemex.rebar.ui.components.cells.StaticSectionFooter
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.components.message.ActionAlert
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.rebar.ui.components.message.EducationalPanel
import com.evmemex.rebar.ui.components.message.EducationalPanelData
import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.rebar.ui.components.toggle.SublineToggleData
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.DebitCardBalanceCell
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.DebitCardBalanceCellData
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.DebitCardBanner
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.DebitCardBannerData
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.utils.mapUnit
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate

import io.reactivex.Observable

/**
 * Holds one RxDataAdapter2, exposed both as a view model for binding and through typed event
 * streams. All row creation and binding go through getViewDelegate and the private updateData.
 */
class DebitCardAdapter {

    /**
     * The first lambda gives an item's key (its viewType.type), and the second builds a delegate
     * for that key from the parent's context. Both must agree with the private updateData: the
     * widget class created for a key is the class that the matching branch checks for.
     */
    private val adapter: RxDataAdapter2<DebitCardContract.DebitCardItem> =
        RxDataAdapter2({ it.viewType.type }, { viewType: Int, parent: ViewGroup ->
            getViewDelegate(viewType, parent.context)
        })

    /**
     * Declared after adapter on purpose. Kotlin runs property initializers top to bottom, so
     * moving this above would hand SimpleAdapterViewModel2 an adapter that is still null.
     * ::updateData resolves to the private two-argument overload, because only it takes a
     * ViewDelegate and an item.
     */
    val adapterViewModel: SimpleAdapterViewModel2<DebitCardContract.DebitCardItem> = SimpleAdapterViewModel2(
        adapter = adapter,
        updateBindingFunc = ::updateData
    )

    /**
     * Binds one item into the view created for its key. Every branch follows the same steps: cast
     * the delegate to ViewDelegate.ComponentView, check that its view is the expected widget,
     * build that widget's data class from the item and call onData.
     */
    private fun updateData(viewDelegate: ViewDelegate, item: AdapterItem2<DebitCardContract.DebitCardItem>) {
        val data = item.item
        // This when has no else branch, so an item type with no case here leaves its view unbound
        // and raises no error. A new DebitCardItem subtype needs both a branch here and a case in
        // getViewDelegate.
        when {
            data is DebitCardContract.DebitCardItem.DebitCardBanner -> {
                // With as? and the ?. on the next line, a wrong delegate type yields null, which
                // fails the is check below instead of throwing ClassCastException.
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is DebitCardBanner) {
                    view.onData(
                        DebitCardBannerData(
                            image = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_pictogram_debit_card_banner),
                            cardNumber = data.cardNumber
                        )
                    )
                } else {
                    // A mismatch means getViewDelegate built a different widget for this item's
                    // key. The mismatch goes to ExceptionUtil.throwIfDebug, and onData is not
                    // called.
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${DebitCardBanner::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.Balance -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is DebitCardBalanceCell) {
                    view.onData(
                        DebitCardBalanceCellData(
                            title = StringInfo(R.string.debit_card_balance_title),
                            amount = data.availableBalance,
                            pendingAmount = data.pendingBalance
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${DebitCardBalanceCell::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.TransferButton -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                // The title and disabled flag are passed by position; clicks on this button reach
                // callers through transferButtonClicked.
                if (view is HighEmphasisActionButtonXML) {
                    view.onData(
                        StringInfo(data.title),
                        data.disabled
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${HighEmphasisActionButtonXML::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.PhoneNumber -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                // The number becomes the text of cta1, which is the button that phoneNumberClicked
                // listens to. The action string passed with it is a fixed literal.
                if (view is ActionAlert) {
                    view.onData(
                        ActionAlertData(
                            message = StringInfo(data.description),
                            cta1 = ActionAlertData.Cta(
                                text = data.number,
                                action = "action"
                            ),
                            urgency = ActionAlertData.Urgency.LOW,
                            title = StringInfo(data.title)
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ActionAlert::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.Section -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is StaticSectionLabel) {
                    view.onData(
                        StaticSectionLabelData(label = StringInfo(data.title))
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.Footer -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is StaticSectionFooter) {
                    // The footer title is passed straight through as the description, without the
                    // StringInfo wrapping used for the section label.
                    view.onData(
                        StaticFooterData(description = data.title)
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionFooter::class.simpleName}"))
                }
            }

            // Account and routing rows share ActionIconSublineCell and the copy icon, and differ
            // only in which number becomes the subtitle. Copying is driven by long clicks, through
            // copyPartnerAccountNumber and copyPartnerRoutingNumber.
            data is DebitCardContract.DebitCardItem.PartnerBankAccountNumber -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is ActionIconSublineCell) {
                    view.onData(
                        ActionIconSublineCellData(
                            title = StringInfo(data.accountName),
                            subtitle = data.accountNumber,
                            icon = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_copy)
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ActionIconSublineCell::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.PartnerBankRoutingNumber -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is ActionIconSublineCell) {
                    view.onData(
                        ActionIconSublineCellData(
                            title = StringInfo(data.accountName),
                            subtitle = data.routingNumber,
                            icon = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_copy)
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ActionIconSublineCell::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.Toggle -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                // The info image set here is the icon whose clicks toggleInfoIconClicked exposes,
                // and isChecked sets the starting state that toggleChanged later reports changes
                // to.
                if (view is SublineToggle) {
                    view.onData(
                        SublineToggleData(
                            title = StringInfo(data.title),
                            subtitle = data.subtitle,
                            checked = data.isChecked,
                            infoImage = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_info),
                            leftIcon = data.errorIcon
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${SublineToggle::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.SupportButton -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is LowEmphasisActionButtonXML) {
                    view.onData(
                        label = StringInfo(data.title)
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${LowEmphasisActionButtonXML::class.simpleName}"))
                }
            }

            // Statement and SingleLineCell rows both use PushSingleLineCell. Here the title is the
            // period taken directly from bankStatement, not wrapped in StringInfo.
            data is DebitCardContract.DebitCardItem.Statement -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is PushSingleLineCell) {
                    view.onData(
                        PushSingleLineCellData(
                            title = data.bankStatement.period
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${PushSingleLineCell::class.simpleName}"))
                }
            }

            data is DebitCardContract.DebitCardItem.SingleLineCell -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is PushSingleLineCell) {
                    view.onData(
                        PushSingleLineCellData(
                            title = StringInfo(data.title)
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${PushSingleLineCell::class.simpleName}"))
                }
            }

            // The two button titles fill the panel's positive and negative buttons, whose clicks
            // bankLinkCardClicked and dismissBankLinkCardClicked expose.
            data is DebitCardContract.DebitCardItem.BankLinkEducationalCard -> {
                val vd = viewDelegate as? ViewDelegate.ComponentView
                val view = vd?.view

                if (view is EducationalPanel) {
                    view.onData(
                        EducationalPanelData(
                            image = data.image,
                            title = data.title,
                            description = data.message,
                            positiveButton = data.cta1Title,
                            negativeButton = data.cta2Title,
                        )
                    )
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${EducationalPanel::class.simpleName}"))
                }
            }
        }
    }

    /**
     * Connects the adapter to the controller and the RecyclerView, adding a DebitCardDecorators
     * built from the RecyclerView's context. Each call creates a new decoration instance.
     */
    internal fun attach(debitCardController: DebitCardController, recyclerView: RecyclerView) {
        val debitCardPagerItemDecoration = DebitCardDecorators(context = recyclerView.context)
        // The spread operator * passes the one-element array as the vararg itemDecorations.
        adapter.attach(
            debitCardController,
            recyclerView,
            itemDecorations = *arrayOf(debitCardPagerItemDecoration)
        )
    }

    /**
     * Hands the whole list to the adapter. Rows are then bound through the private updateData that
     * was given to adapterViewModel.
     */
    internal fun updateData(data: List<DebitCardContract.DebitCardItem>) {
        adapter.updateData(data)
    }

    /**
     * Filters on both the item type and the widget class, so the unchecked casts in selector only
     * run on matching rows. The cta1 clicks are reduced to Unit, and each event pair is mapped to
     * the phoneNumber of its first element.
     */
    internal fun phoneNumberClicked(): Observable<String> {
        return adapter.eventsWithItem(
            filter = {
                it.item is DebitCardContract.DebitCardItem.PhoneNumber
                        && (it.viewDelegate as? ViewDelegate.ComponentView)?.view is ActionAlert
            },
            selector = {
                ((it.viewDelegate as ViewDelegate.ComponentView).view as ActionAlert).cta1Clicks().map {}
            }
        ).map { pair ->
            pair.first.phoneNumber
        }
    }

    /**
     * Uses the same filter-then-cast pattern as phoneNumberClicked. Button clicks are emitted as
     * Unit and carry no item data.
     */
    internal fun transferButtonClicked(): Observable<Unit> {
        return adapter.eventsWithItem(
            filter = {
                it.item is DebitCardContract.DebitCardItem.TransferButton
                        && (it.viewDelegate as? ViewDelegate.ComponentView)?.view is HighEmphasisActionButtonXML
            },
            selector = {
                ((it.viewDelegate as ViewDelegate.ComponentView).view as HighEmphasisActionButtonXML).clicks()
            }
        ).map {}
    }

    /**
     * Reacts to long clicks, not taps, on account number rows, and maps each matching event to its
     * partnerAccountNumber.
     */
    internal fun copyPartnerAccountNumber(): Observable<CharSequence> {
        return adapter.itemLongClicks {
            it.item is DebitCardContract.DebitCardItem.PartnerBankAccountNumber
        }.let { it.map { it.partnerAccountNumber } }
    }

    /**
     * Mirrors copyPartnerAccountNumber for routing number rows, reading partnerRoutingNumber
     * instead.
     */
    internal fun copyPartnerRoutingNumber(): Observable<CharSequence> {
        return adapter.itemLongClicks {
            it.item is DebitCardContract.DebitCardItem.PartnerBankRoutingNumber
        }.let { it.map { it.partnerRoutingNumber } }
    }

    /**
     * Filters by widget class only, so any row shown in a SublineToggle qualifies. The result is
     * the second element of each pair, the value from the widget's toggleChanged(), and the item
     * is dropped.
     */
    internal fun toggleChanged(): Observable<Boolean> {
        return adapter.eventsWithItem(
            filter = {
                (it.viewDelegate as? ViewDelegate.ComponentView)?.view is SublineToggle
            },
            selector = {
                ((it.viewDelegate as ViewDelegate.ComponentView).view as SublineToggle).toggleChanged()
            }
        ).map { pair ->
            pair.second
        }
    }

    /**
     * Plain item clicks on Statement rows, emitted as a Pair whose first value is statementId and
     * whose second is statementPeriod.
     */
    internal fun statementClicked(): Observable<Pair<String, String>> {
        return adapter.itemClicks {
            it.item is DebitCardContract.DebitCardItem.Statement
        }.let { it.map { Pair(it.statementId, it.statementPeriod) } }
    }

    /**
     * Maps each click to the support value of the pair's first element, so callers receive the
     * SupportType carried with the clicked row.
     */
    internal fun supportButtonClicked(): Observable<DebitCardContract.DebitCardItem.SupportType> {
        return adapter.eventsWithItem(
            filter = {
                it.item is DebitCardContract.DebitCardItem.SupportButton
                        && (it.viewDelegate as? ViewDelegate.ComponentView)?.view is LowEmphasisActionButtonXML
            },
            selector = {
                ((it.viewDelegate as ViewDelegate.ComponentView).view as LowEmphasisActionButtonXML).clicks()
            }
        ).map { pair ->
            pair.first.support
        }
    }

    /**
     * Like toggleChanged, this matches on the SublineToggle widget alone. It emits the second
     * element of each pair, taken from infoButtonClick().
     */
    internal fun toggleInfoIconClicked(): Observable<Unit> {
        return adapter.eventsWithItem(
            filter = {
                (it.viewDelegate as? ViewDelegate.ComponentView)?.view is SublineToggle
            },
            selector = {
                ((it.viewDelegate as ViewDelegate.ComponentView).view as SublineToggle).infoButtonClick()
            }
        ).map { pair ->
            pair.second
        }
    }

    /**
     * Only the limits row counts: its id must equal R.string.debit_card_item_limits, so other
     * SingleLineCell rows produce no event here.
     */
    internal fun limitsClicked(): Observable<Unit> =
        adapter.itemClicks {
            // The is check before && smart-casts it.item, which is what allows id to be read on
            // the right-hand side.
            it.item is DebitCardContract.DebitCardItem.SingleLineCell && it.item.id == R.string.debit_card_item_limits
        }.mapUnit()

    /**
     * Matches any row whose view is an EducationalPanel and emits Unit on each positive button
     * click.
     */
    internal fun bankLinkCardClicked(): Observable<Unit> {
        return adapter.eventsWithItem(
            filter = {
                (it.viewDelegate as? ViewDelegate.ComponentView)?.view is EducationalPanel
            },
            selector = {
                ((it.viewDelegate as ViewDelegate.ComponentView).view as EducationalPanel).positiveClicks()
            }
        ).mapUnit()
    }

    /**
     * Uses the same match as bankLinkCardClicked but listens to the negative button, so the two
     * streams split the panel's two buttons between them.
     */
    internal fun dismissBankLinkCardClicked(): Observable<Unit> {
        return adapter.eventsWithItem(
            filter = {
                (it.viewDelegate as? ViewDelegate.ComponentView)?.view is EducationalPanel
            },
            selector = {
                ((it.viewDelegate as ViewDelegate.ComponentView).view as EducationalPanel).negativeClicks()
            }
        ).mapUnit()
    }

    /**
     * Turns the Int key from the adapter back into a DebitCardViewType and builds the widget for
     * it. heightWrapContent is applied to every widget; margins are set only on some.
     */
    private fun getViewDelegate(viewType: Int, context: Context): ViewDelegate {
        return when (DebitCardContract.DebitCardItem.DebitCardViewType.getByValue(viewType)) {
            DEBIT_CARD_BANNER -> ViewDelegate.ComponentView(
                DebitCardBanner(context).heightWrapContent()
            )

            BALANCE -> ViewDelegate.ComponentView(
                DebitCardBalanceCell(context)
                    .heightWrapContent()
                    .setMarginsByRes(bottomRes = R.dimen.default_margin)
            )

            // Only the transfer button gets left and right margins in addition to the bottom one.
            TRANSFER_BUTTON -> ViewDelegate.ComponentView(
                HighEmphasisActionButtonXML(context)
                    .heightWrapContent()
                    .setMarginsByRes(
                        leftRes = R.dimen.default_margin,
                        rightRes = R.dimen.default_margin,
                        bottomRes = R.dimen.default_margin
                    )
            )

            PHONE_NUMBER -> ViewDelegate.ComponentView(
                (ActionAlert(context))
                    .heightWrapContent()
                    .setMarginsByRes(bottomRes = R.dimen.default_margin)
            )

            SECTION -> ViewDelegate.ComponentView(
                StaticSectionLabel(context)
                    .heightWrapContent()
            )

            FOOTER -> ViewDelegate.ComponentView(
                StaticSectionFooter(context)
                    .heightWrapContent()
            )

            // Both partner bank keys create the same widget, which is why the private updateData
            // expects ActionIconSublineCell for both item types.
            PARTNER_BANK_ACCOUNT_NUMBER,
            PARTNER_BANK_ROUTING_NUMBER -> ViewDelegate.ComponentView(
                ActionIconSublineCell(context)
                    .heightWrapContent()
            )

            TOGGLE -> ViewDelegate.ComponentView(
                (SublineToggle(context))
                    .heightWrapContent()
            )

            SUPPORT_BUTTON -> ViewDelegate.ComponentView(
                LowEmphasisActionButtonXML(context)
                    .heightWrapContent()
            )

            // STATEMENT and SINGLE_LINE_CELL build identical cells. The item types, not the
            // widget, tell the binding branches and the click streams apart.
            STATEMENT -> ViewDelegate.ComponentView(
                PushSingleLineCell(context)
                    .heightWrapContent()
            )

            SINGLE_LINE_CELL -> ViewDelegate.ComponentView(
                PushSingleLineCell(context)
                    .heightWrapContent()
            )

            // Uses setMarginByRes with a single dimension rather than the per-side setMarginsByRes
            // calls above.
            LINK_BANK_EDUCATIONAL_CARD -> ViewDelegate.ComponentView(
                EducationalPanel(context)
                    .heightWrapContent()
                    .setMarginByRes(R.dimen.default_margin)
            )

            // getByValue yields null for an Int with no matching DebitCardViewType. An unknown key
            // therefore fails here, when the view is created, rather than later during binding.
            null -> throw IllegalStateException("Unexpected viewType: $viewType")
        }
    }

}
