/*
 * Shows a bank-account and payout details list: it turns a list of I2gMoneyDetailsItem values into
 * RecyclerView rows and turns user actions on those rows into Rx streams. Each item's integer view
 * type picks the component view to create, and the item's own subtype picks the data object bound
 * into that view. Call attach first to connect the wrapped RxDataAdapter2 to a controller and
 * RecyclerView, then push lists through updateData. The interaction methods all read from the same
 * adapter, filtering by view class and by the item's subtype or type field, so views of one class
 * stay separate.
 */
package com.evmemex.payments.i2gmoney.details

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.StringInfo
import com.evmemex.heightWrapContent
import com.evmemex.jobs.R
import com.evmemex.payments.i2gmoney.banking.BankingDetailsDecorators
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem.I2gMoneyDetailsViewType.BANNER
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem.I2gMoneyDetailsViewType.FOOTER
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem.I2gMoneyDetailsViewType.LINKED_CELL
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem.I2gMoneyDetailsViewType.LINK_FOOTER
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem.I2gMoneyDetailsViewType.SECTION
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem.I2gMoneyDetailsViewType.TOGGLE_CELL
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem.I2gMoneyDetailsViewType.UNLINKED_CELL
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.StaticFooterData
import com.evmemex.rebar.ui.components.cells.StaticSectionFooter
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.rebar.ui.components.toggle.SublineToggleData
import com.evmemex.rebar.ui.widgets.payments.LinkFooter
import com.evmemex.rebar.ui.widgets.payments.LinkFooterData
import com.evmemex.rebar.ui.widgets.payments.LinkedStateCell
import com.evmemex.rebar.ui.widgets.payments.LinkedStateData
import com.evmemex.rebar.ui.widgets.payments.PaymentBannerCell
import com.evmemex.rebar.ui.widgets.payments.PaymentBannerCellData
import com.evmemex.rebar.ui.widgets.payments.UnlinkedStateCell
import com.evmemex.rebar.ui.widgets.payments.UnlinkedStateErrorData
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.ViewDelegate.ComponentView
import com.evmemex.widget.observeWithView

import io.reactivex.Observable

/**
 * Wraps one RxDataAdapter2 and adds no other state, so every stream and binding below acts on the
 * same adapter.
 */
internal class I2gMoneyDetailsAdapter {

    /**
     * The first lambda gives each item its integer view type, and the second builds a delegate for
     * that integer. getViewDelegate converts the integer back through getByValue, so viewType.type
     * and getByValue must round-trip, or row creation throws.
     */
    private val adapter = RxDataAdapter2<I2gMoneyDetailsItem>(
        { it.viewType.type }, { viewType, parent ->
            getViewDelegate(
                viewType,
                parent.context
            )
        }
    )

    /**
     * Passes a reference to whichever updateData overload matches the function type that
     * SimpleAdapterViewModel2 expects: either the list overload or the per-row binder.
     */
    val adapterViewModel =
        SimpleAdapterViewModel2(adapter, ::updateData)

    /**
     * Must run before the interaction streams can emit, because it connects the adapter to the
     * controller and the RecyclerView.
     */
    internal fun attach(controller: I2gMoneyDetailsController, recyclerView: RecyclerView) {
        // The spread operator passes a single BankingDetailsDecorators, built from the
        // RecyclerView's context, as the vararg of item decorations.
        adapter.attach(
            controller,
            recyclerView,
            itemDecorations = *arrayOf(BankingDetailsDecorators(recyclerView.context))
        )
    }

    /**
     * Replaces the adapter's whole item list; views are rebound through the per-row updateData
     * overload.
     */
    internal fun updateData(data: List<I2gMoneyDetailsItem>) {
        adapter.updateData(data)
    }

    /**
     * Listens to unlinkClicks on every LinkedStateCell with no item filter, since only LinkedCell
     * items get that view; map keeps only the second component of each emitted element.
     */
    internal fun unlinkBankAccount(): Observable<Unit> =
        adapter
            .observeWithView<LinkedStateCell, Unit> { it.unlinkClicks() }
            .map { it.second }

    /**
     * The filter passes only clicks on UnlinkedCell rows, and map drops the clicked item so
     * subscribers receive just Unit.
     */
    internal fun linkBankAccount(): Observable<Unit> =
        adapter
            .itemClicks { it.item is I2gMoneyDetailsItem.UnlinkedCell }
            .map { Unit }

    /**
     * The CCP, BANKING and INSTANT_PAYOUT toggles all use SublineToggle, so the filter reads
     * toggleType. For a non-toggle item the safe cast gives null, null never equals CCP, and the
     * row is skipped; the Boolean emitted is the new toggle state.
     */
    internal fun toggleCcpChanged(): Observable<Boolean> =
        adapter
            .observeWithView<SublineToggle, Boolean>(
                { (it.item as? I2gMoneyDetailsItem.ToggleCell)?.toggleType == I2gMoneyDetailsItem.ToggleCell.ToggleType.CCP }
            ) { it.toggleChanged() }
            .map { it.second }

    /**
     * Same CCP filter as toggleCcpChanged, but it listens to the info button instead of the
     * switch.
     */
    internal fun toggleCcpInfoClicked(): Observable<Unit> =
        adapter
            .observeWithView<SublineToggle, Unit>(
                { (it.item as? I2gMoneyDetailsItem.ToggleCell)?.toggleType == I2gMoneyDetailsItem.ToggleCell.ToggleType.CCP }
            ) { it.infoButtonClick() }
            .map { it.second }

    /**
     * LinkFooter views serve several footer types, so the filter on LinkFooter.type sends each
     * link click to exactly one of these footer streams; this one takes EXTERNAL_BANK.
     */
    internal fun externalBankFooterLinkClicked(): Observable<Unit> =
        adapter
            .observeWithView<LinkFooter, Unit>(
                { (it.item as? I2gMoneyDetailsItem.LinkFooter)?.type == I2gMoneyDetailsItem.LinkFooter.FooterType.EXTERNAL_BANK }
            ) { it.linkClicks() }
            .map { it.second }

    /**
     * Accepts only footers whose type is CCP; a CCP_CAC footer goes to
     * ccpChargeACardFooterLinkClicked instead.
     */
    internal fun ccpFooterLinkClicked(): Observable<Unit> =
        adapter
            .observeWithView<LinkFooter, Unit>(
                { (it.item as? I2gMoneyDetailsItem.LinkFooter)?.type == I2gMoneyDetailsItem.LinkFooter.FooterType.CCP }
            ) { it.linkClicks() }
            .map { it.second }

    /**
     * Accepts only footers whose type is CCP_CAC.
     */
    internal fun ccpChargeACardFooterLinkClicked(): Observable<Unit> =
        adapter
            .observeWithView<LinkFooter, Unit>(
                { (it.item as? I2gMoneyDetailsItem.LinkFooter)?.type == I2gMoneyDetailsItem.LinkFooter.FooterType.CCP_CAC }
            ) { it.linkClicks() }
            .map { it.second }

    /**
     * Emits the new switch state of the BANKING toggle row only.
     */
    internal fun toggleBankingChanged(): Observable<Boolean> =
        adapter
            .observeWithView<SublineToggle, Boolean>(
                { (it.item as? I2gMoneyDetailsItem.ToggleCell)?.toggleType == I2gMoneyDetailsItem.ToggleCell.ToggleType.BANKING }
            ) { it.toggleChanged() }
            .map { it.second }

    /**
     * Emits the new switch state of the INSTANT_PAYOUT toggle row only.
     */
    internal fun toggleInstantPayoutChanged(): Observable<Boolean> =
        adapter
            .observeWithView<SublineToggle, Boolean>(
                { (it.item as? I2gMoneyDetailsItem.ToggleCell)?.toggleType == I2gMoneyDetailsItem.ToggleCell.ToggleType.INSTANT_PAYOUT }
            ) { it.toggleChanged() }
            .map { it.second }

    /**
     * Accepts only footers whose type is INSTANT_PAYOUT.
     */
    internal fun instantPayoutFooterLinkClicked(): Observable<Unit> =
        adapter
            .observeWithView<LinkFooter, Unit>(
                { (it.item as? I2gMoneyDetailsItem.LinkFooter)?.type == I2gMoneyDetailsItem.LinkFooter.FooterType.INSTANT_PAYOUT }
            ) { it.linkClicks() }
            .map { it.second }

    /**
     * Filters on the BannerCell item subtype, since only banners have a type-free link.
     */
    internal fun instantPayoutBannerLinkClicked(): Observable<Unit> =
        adapter
            .observeWithView<PaymentBannerCell, Unit>(
                { it.item is I2gMoneyDetailsItem.BannerCell }
            ) { it.linkClicks() }
            .map { it.second }

    /**
     * Info-button clicks on the BANKING toggle; the toggle's state changes are reported separately
     * by toggleBankingChanged.
     */
    internal fun toggleBankingInfoClicked(): Observable<Unit> =
        adapter
            .observeWithView<SublineToggle, Unit>(
                { (it.item as? I2gMoneyDetailsItem.ToggleCell)?.toggleType == I2gMoneyDetailsItem.ToggleCell.ToggleType.BANKING }
            ) { it.infoButtonClick() }
            .map { it.second }

    /**
     * Runs when the RecyclerView needs a new row for a view type. It returns a ComponentView
     * around a fresh component sized to wrap its content.
     */
    private fun getViewDelegate(
        viewType: Int,
        context: Context
    ): ViewDelegate =
        when (I2gMoneyDetailsItem.I2gMoneyDetailsViewType.getByValue(viewType)) {
            SECTION -> ComponentView(StaticSectionLabel(context).heightWrapContent())
            LINKED_CELL ->
                ComponentView(LinkedStateCell(context).heightWrapContent())
            UNLINKED_CELL ->
                ComponentView(UnlinkedStateCell(context).heightWrapContent())
            LINK_FOOTER ->
                ComponentView(LinkFooter(context).heightWrapContent())
            TOGGLE_CELL ->
                ComponentView(SublineToggle(context).heightWrapContent())
            FOOTER ->
                ComponentView(StaticSectionFooter(context).heightWrapContent())
            BANNER ->
                ComponentView(PaymentBannerCell(context).heightWrapContent())
            // getByValue returns null for an integer that matches no view type, and this branch
            // turns that into an exception instead of a blank row.
            null -> throw IllegalStateException("Unexpected viewType: $viewType")
        }

    /**
     * Binds one item to its row. Each branch casts the delegate to ComponentView and checks the
     * view class; on a match it binds and returns from the whole function. On a mismatch it falls
     * through to ExceptionUtil.throwIfDebug.
     */
    internal fun updateData(
        delegate: ViewDelegate,
        adapterItem: AdapterItem2<I2gMoneyDetailsItem>
    ) {
        when (val item = adapterItem.item) {
            is I2gMoneyDetailsItem.Section -> {
                (delegate as? ComponentView)
                    ?.view
                    ?.let {
                        // This return leaves updateData itself, not only the let lambda, because
                        // let is inline; that is why the mismatch report after the block runs only
                        // when the check fails.
                        if (it is StaticSectionLabel) return it.onData(
                            StaticSectionLabelData(
                                label = StringInfo(
                                    item.text
                                )
                            )
                        )
                    }
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
            }
            is I2gMoneyDetailsItem.LinkedCell -> {
                (delegate as? ComponentView)
                    ?.view
                    ?.let {
                        // The trailing action icon is the ic_unlink drawable, and taps on it reach
                        // unlinkBankAccount. The remaining fields come straight from the item's
                        // bankDetails.
                        if (it is LinkedStateCell) return it.onData(
                            LinkedStateData(
                                icon = item.bankDetails.logoImageSource,
                                title = item.bankDetails.ownerName,
                                subtitle = item.bankDetails.accountLastFourNumberText,
                                actionIcon = ImageSource.Resource(R.drawable.ic_unlink)
                            )
                        )
                    }
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${LinkedStateCell::class.simpleName}"))
            }
            is I2gMoneyDetailsItem.UnlinkedCell -> {
                (delegate as? ComponentView)
                    ?.view
                    ?.let {
                        // Both texts are wrapped in StringInfo; tapping the row emits from
                        // linkBankAccount rather than from this view's action.
                        if (it is UnlinkedStateCell) return it.onData(
                            UnlinkedStateErrorData(
                                title = StringInfo(
                                    item.title
                                ),
                                action = StringInfo(
                                    item.actionText
                                )
                            )
                        )
                    }
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${UnlinkedStateCell::class.simpleName}"))
            }
            is I2gMoneyDetailsItem.LinkFooter -> {
                (delegate as? ComponentView)
                    ?.view
                    ?.let {
                        // Title and description are optional: when they are null, null is passed
                        // on rather than wrapped. The link is always present.
                        if (it is LinkFooter) return it.onData(
                            LinkFooterData(
                                title = item.title?.let { StringInfo(it) },
                                description = item.description?.let { StringInfo(it) },
                                link = StringInfo(
                                    item.link
                                )
                            )
                        )
                    }
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${LinkFooter::class.simpleName}"))
            }
            is I2gMoneyDetailsItem.ToggleCell -> {
                (delegate as? ComponentView)
                    ?.view
                    ?.let {
                        // Subtitle and both icons pass through unwrapped, while checked and
                        // enabled come from the item, so each new list sets the switch state
                        // again.
                        if (it is SublineToggle) return it.onData(
                            SublineToggleData(
                                title = StringInfo(
                                    item.title
                                ),
                                subtitle = item.subtitle,
                                checked = item.isChecked,
                                enabled = item.isEnabled,
                                infoImage = item.infoIcon,
                                leftIcon = item.leftIcon
                            )
                        )
                    }
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${SublineToggle::class.simpleName}"))
            }
            is I2gMoneyDetailsItem.Footer -> {
                (delegate as? ComponentView)
                    ?.view
                    ?.let {
                        // The item's title is used as the footer's description and passed on
                        // without a StringInfo wrapper.
                        if (it is StaticSectionFooter) return it.onData(
                            StaticFooterData(
                                description = item.title
                            )
                        )
                    }
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionFooter::class.simpleName}"))
            }
            is I2gMoneyDetailsItem.BannerCell -> {
                (delegate as? ComponentView)
                    ?.view
                    ?.let {
                        // The link text shown here is what instantPayoutBannerLinkClicked reacts
                        // to when tapped.
                        if (it is PaymentBannerCell) return it.onData(
                            PaymentBannerCellData(
                                title = StringInfo(
                                    item.title
                                ),
                                link = StringInfo(
                                    item.link
                                )
                            )
                        )
                    }
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${PaymentBannerCell::class.simpleName}"))
            }
        }
    }
}
