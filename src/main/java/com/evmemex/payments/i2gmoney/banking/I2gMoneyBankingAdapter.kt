/*
 * Shows the banking screen's rows in a RecyclerView. Each I2gMoneyBankingItem's viewType selects a
 * view in getViewDelegate, and the two-argument updateData copies the item's fields into that
 * view. One RxDataAdapter2 instance sits behind both the infinite-scroll view model and the
 * adapter view model, so any list passed to updateData(list) reaches both. Most click streams are
 * built from adapter events: they keep only items of a given type whose bound view has the
 * expected class, then map the clicks to Unit or a string. Taps on the onboarding disclaimer link
 * come from a Compose callback instead, which pushes them through a relay.
 */
package com.evmemex.payments.i2gmoney.banking

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.StringInfo
import com.evmemex.bindDimenPixelSize
import com.evmemex.heightWrapContent
import com.evmemex.setMarginByRes
import com.evmemex.jobs.R
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.Banner
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.Banner.BannerType.MICRO_DEPOSITS
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.Banner.BannerType.PROHIBITED
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.DebitCard
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.EducationalPanel.Companion.PanelType.CARD_ACTIVATION
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.EducationalPanel.Companion.PanelType.TIME_AND_LIMITS
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.BANNER
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.DEBIT_CARD
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.EDUCATIONAL_PANEL
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.ONBOARDING_SCREEN_CELL
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.ONBOARDING_SCREEN_DISCLAIMER_CELL
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.ONBOARDING_SCREEN_HERO_CELL
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.SECTION
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.TRANSACTION_DATE_SECTION
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.I2gMoneyBankingViewType.TRANSACTION_ITEM
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.OnboardingScreenCell
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.OnboardingScreenDisclaimerCell
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.OnboardingScreenHeroCell
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.Section
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.TransactionDateSection
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem.TransactionItem
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.components.message.ActionAlert
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.rebar.ui.components.message.EducationalPanel
import com.evmemex.rebar.ui.components.message.EducationalPanelData
import com.evmemex.rebar.ui.widgets.payments.PaymentTransactionCell
import com.evmemex.rebar.ui.widgets.payments.PaymentTransactionData
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.AnimationData
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.AnimationHandler
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyDebitCardCell
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyDebitCardCellData
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyOnboardingHeroCell
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyOnboardingHeroCellData
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyOnboardingScreenCell
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyOnboardingScreenCellData
import com.evmemex.payments.i2gmoney.banking.components.BankingOnboardingListItemCell
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.utils.mapUnit
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * The anim handler is wrapped in a new AnimationData on each bind of an onboarding hero cell, so
 * every hero row uses this one handler.
 */
class I2gMoneyBankingAdapter(private val anim: AnimationHandler) {
    /**
     * The view type is the item's viewType.type, which getViewDelegate turns back into an enum,
     * and each row's id is its id converted with toLong().
     */
    private val adapter = RxDataAdapter2<I2gMoneyBankingItem>(
        onGetItemViewType = { data -> data.viewType.type },
        onGetViewDelegate = { viewType, parent ->
            getViewDelegate(viewType, parent.context)
        },
        onGetItemId = { it.id.toLong() }
    )

    /**
     * Built on the same adapter instance as adapterViewModel, so scrolling and data binding act on
     * one set of rows.
     */
    private val infiniteScrollViewModel: SimpleInfiniteScrollViewModel2 =
        SimpleInfiniteScrollViewModel2(
            adapter = adapter,
        )

    /**
     * Emits one Unit for each tap on a disclaimer cell's link title. As a PublishRelay it never
     * completes or errors, and it only reaches subscribers that are present at the time of the
     * tap, so earlier taps are lost.
     */
    private val onboardingScreenCellTitleClicksRelay = PublishRelay.create<Unit>()

    /**
     * The reference this::updateData resolves to the (ViewDelegate, AdapterItem2) overload,
     * because that is the function type updateBindingFunc expects. It does not resolve to the list
     * overload further down.
     */
    private val adapterViewModel: SimpleAdapterViewModel2<I2gMoneyBankingItem> =
        SimpleAdapterViewModel2(
            adapter = adapter,
            updateBindingFunc = this::updateData,
        )

    /**
     * Turns the raw int view type back into I2gMoneyBankingViewType with getByValue and creates a
     * fresh view for that type. For example, BANNER gives an ActionAlert with wrap-content height.
     * Any value that matches no branch ends in error(), which throws IllegalStateException with
     * the int in its message.
     */
    private fun getViewDelegate(viewType: Int, context: Context): ViewDelegate =
        when (I2gMoneyBankingViewType.getByValue(viewType)) {
            BANNER -> ViewDelegate.ComponentView(
                ActionAlert(context).heightWrapContent()
            )
            // EducationalPanel is the only row given a margin here. Its dimension comes from the
            // invoice2goplus module's R, not from com.evmemex.jobs.R.
            EDUCATIONAL_PANEL -> ViewDelegate.ComponentView(
                EducationalPanel(context).heightWrapContent()
                    .setMarginByRes(com.evmemex.invoice2goplus.R.dimen.default_margin)
            )
            // TRANSACTION_DATE_SECTION and SECTION both create a StaticSectionLabel. The binder
            // tells them apart by item class (TransactionDateSection fills the label from date,
            // Section from title), not by view class.
            TRANSACTION_DATE_SECTION -> ViewDelegate.ComponentView(
                StaticSectionLabel(context).heightWrapContent()
            )
            TRANSACTION_ITEM -> ViewDelegate.ComponentView(
                PaymentTransactionCell(context)
                    .heightWrapContent()
                    .apply {
                        // The dimension is read through the bindDimenPixelSize delegate when
                        // height is first used on the next line.
                        val height by bindDimenPixelSize(R.dimen.list_item_height)
                        // This replaces the layout params set by heightWrapContent just above.
                        // Transaction rows therefore get full width and a fixed list_item_height,
                        // not wrap-content.
                        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    }
            )
            SECTION -> ViewDelegate.ComponentView(
                StaticSectionLabel(context).heightWrapContent()
            )
            DEBIT_CARD -> ViewDelegate.ComponentView(
                I2gMoneyDebitCardCell(context).heightWrapContent()
            )
            ONBOARDING_SCREEN_CELL -> ViewDelegate.ComponentView(
                I2gMoneyOnboardingScreenCell(context).heightWrapContent()
            )
            ONBOARDING_SCREEN_HERO_CELL -> ViewDelegate.ComponentView(
                I2gMoneyOnboardingHeroCell(context).heightWrapContent()
            )
            // The ComposeView starts with no content. Its UI exists only after updateData calls
            // setContent for an OnboardingScreenDisclaimerCell.
            ONBOARDING_SCREEN_DISCLAIMER_CELL -> ViewDelegate.ComponentView(
                ComposeView(context).heightWrapContent()
            )
            else -> error("Unexpected viewType: $viewType")
        }

    /**
     * Binds one row by matching first on the item's class, then on the delegate being a
     * ComponentView, then on the view's class. When either check fails, the branch passes an
     * IllegalStateException naming the expected view to ExceptionUtil.throwIfDebug and makes no
     * onData or setContent call. The when over item.item has one branch per item class handled
     * here.
     */
    private fun updateData(delegate: ViewDelegate, item: AdapterItem2<I2gMoneyBankingItem>) {
        when (val data = item.item) {
            is Banner -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is ActionAlert -> view.onData(
                        ActionAlertData(
                            message = StringInfo(data.text),
                            cta1 = data.action?.let {
                                // A CTA is shown only when the banner has a non-null action, which
                                // also becomes the button text. Taps on it are read through
                                // cta1Clicks() in bannerVerifyBankClicked and
                                // bannerContactSupportClicked.
                                ActionAlertData.Cta(StringInfo(it), action = "")
                            },
                            urgency = ActionAlertData.Urgency.NORMAL,
                            title = data.title?.let { StringInfo(it) }
                        )
                    )
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ActionAlert::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ActionAlert::class.simpleName}"))
            }

            is I2gMoneyBankingItem.EducationalPanel -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is EducationalPanel -> view.onData(
                        EducationalPanelData(
                            image = data.image,
                            title = data.title,
                            description = data.message,
                            positiveButton = data.cta1Title,
                            negativeButton = data.cta2Title,
                        )
                    )
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${EducationalPanel::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${EducationalPanel::class.simpleName}"))
            }

            is TransactionDateSection -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is StaticSectionLabel -> view.onData(
                        StaticSectionLabelData(
                            label = data.date
                        )
                    )
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
            }

            is TransactionItem -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is PaymentTransactionCell -> view.onData(
                        PaymentTransactionData(
                            icon = data.transaction.icon,
                            title = data.transaction.titleAndSubtitle.first,
                            description = data.transaction.titleAndSubtitle.second,
                            amount = data.transaction.getAmount(),
                            isAmountHighlighted = data.transaction.isAmountHighlighted,
                            isCautionHighlighted = data.transaction.isCautionHighlighted,
                            caution = data.transaction.amountSubtitle
                        )
                    )
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${PaymentTransactionCell::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${PaymentTransactionCell::class.simpleName}"))
            }

            is DebitCard -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is I2gMoneyDebitCardCell -> view.onData(
                        I2gMoneyDebitCardCellData(
                            title = data.name,
                            subtitle = data.balanceState,
                            buttonText = data.buttonText,
                            imageSource = ImageSource.Resource(R.drawable.ic_pictogram_debit_card),
                            isError = data.isLimitReached
                        )
                    )
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${I2gMoneyDebitCardCell::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${I2gMoneyDebitCardCell::class.simpleName}"))
            }

            is Section -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is StaticSectionLabel -> view.onData(
                        StaticSectionLabelData(
                            label = data.title
                        )
                    )
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
            }

            is OnboardingScreenCell -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is I2gMoneyOnboardingScreenCell -> {
                        // A null image in onboardingScreenCellData falls back to
                        // R.drawable.ic_image_error, so the cell always gets a drawable.
                        view.onData(
                            I2gMoneyOnboardingScreenCellData(
                                image = data.onboardingScreenCellData.image
                                    ?: R.drawable.ic_image_error,
                                title = data.onboardingScreenCellData.title,
                                description = data.onboardingScreenCellData.description,
                                disclaimer = data.onboardingScreenCellData.disclaimer
                            )
                        )
                    }
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${I2gMoneyOnboardingScreenCell::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${I2gMoneyOnboardingScreenCell::class.simpleName}"))
            }

            is OnboardingScreenHeroCell -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is I2gMoneyOnboardingHeroCell -> {
                        // The animation data is built from the class's anim handler, not from the
                        // item; only title and description come from the item.
                        view.onData(
                            I2gMoneyOnboardingHeroCellData(
                                AnimationData(anim),
                                title = data.onboardingScreenCellData.title,
                                description = data.onboardingScreenCellData.description
                            )
                        )
                    }
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${I2gMoneyOnboardingHeroCell::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${I2gMoneyOnboardingHeroCell::class.simpleName}"))
            }

            is OnboardingScreenDisclaimerCell -> when (delegate) {
                is ViewDelegate.ComponentView -> when (val view = delegate.view) {
                    is ComposeView -> {
                        // setContent runs on every bind, so a recycled ComposeView shows the
                        // latest item's texts. Each new composition's link callback feeds the same
                        // relay.
                        view.setContent {
                            // Link-title taps only push Unit into
                            // onboardingScreenCellTitleClicksRelay. Which disclaimer row was
                            // tapped is not passed on.
                            BankingOnboardingListItemCell(
                                linkTextTitle = data.title,
                                legalInfoSummary = data.summary,
                                secondTitle = data.secondTitle,
                                secondSummary = data.secondSummary,
                                onLinkTextTitleClicked = { onboardingScreenCellTitleClicksRelay.accept(Unit) }
                            )
                        }
                    }
                    else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ComposeView::class.simpleName}"))
                }
                else -> ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ComposeView::class.simpleName}"))
            }
        }
    }

    /**
     * Returns the same instance on every call, and it is built on the adapter this class owns.
     */
    fun getInfiniteScrollViewModel() = infiniteScrollViewModel

    /**
     * Gives the shared adapter the controller and RecyclerView it should work with.
     */
    internal fun attach(controller: I2gMoneyBankingController, recyclerView: RecyclerView) {
        adapter.attach(controller, recyclerView)
    }

    /**
     * Returns the same instance on every call; its binding callback is the two-argument
     * updateData.
     */
    fun getAdapterViewModel() = adapterViewModel

    /**
     * Hands the whole row list to the shared adapter. This overload differs from the binding
     * updateData only by its parameter list.
     */
    internal fun updateData(data: List<I2gMoneyBankingItem>) {
        adapter.updateData(data)
    }

    /**
     * The first lambda keeps rows whose item is a Banner of type MICRO_DEPOSITS and whose bound
     * view is an ActionAlert. The second lambda pairs the item with that view, keeps only the view
     * (second), and maps its cta1Clicks to Unit. A PROHIBITED banner's CTA does not emit here.
     */
    internal fun bannerVerifyBankClicked(): Observable<Unit> =
        adapter.eventsWithItem(
            { item ->
                (item.item as? Banner)?.type == MICRO_DEPOSITS
                        && (item.viewDelegate as? ViewDelegate.ComponentView)?.view is ActionAlert
            },
            { item -> (item.item to (item.viewDelegate as ViewDelegate.ComponentView)
                .view as ActionAlert).second.cta1Clicks().mapUnit() }
        ).mapUnit()

    /**
     * Uses the same filter and mapping as bannerVerifyBankClicked but keeps only PROHIBITED
     * banners, so each banner's CTA goes to exactly one of the two streams depending on its type.
     */
    internal fun bannerContactSupportClicked(): Observable<Unit> =
        adapter.eventsWithItem(
            { item ->
                (item.item as? Banner)?.type == PROHIBITED
                        && (item.viewDelegate as? ViewDelegate.ComponentView)?.view is ActionAlert
            },
            { item -> (item.item to (item.viewDelegate as ViewDelegate.ComponentView)
                .view as ActionAlert).second.cta1Clicks().mapUnit() }
        ).mapUnit()

    /**
     * Emits on positive-button taps of EducationalPanel items of type TIME_AND_LIMITS. The
     * positiveClicks values are dropped by the final mapUnit.
     */
    internal fun educationalCardLearnMoreClicked(): Observable<Unit> =
        adapter.eventsWithItem(
            { item ->
                (item.item as? I2gMoneyBankingItem.EducationalPanel)?.type == TIME_AND_LIMITS
                        && (item.viewDelegate as? ViewDelegate.ComponentView)?.view is EducationalPanel
            },
            { item -> (item.item to (item.viewDelegate as ViewDelegate.ComponentView)
                .view as EducationalPanel).second.positiveClicks() }
        ).mapUnit()

    /**
     * Keeps only CARD_ACTIVATION panels. The final map reads the matched item from the pair's
     * first and casts it back to EducationalPanel, which the filter guarantees, then emits
     * cta1Title.toString(). Since cta1Title is also bound as positiveButton, the emitted string is
     * the text the tapped button shows.
     */
    internal fun educationalCardSupportDebitCardClicked(): Observable<String> =
        adapter.eventsWithItem(
            { item ->
                (item.item as? I2gMoneyBankingItem.EducationalPanel)?.type == CARD_ACTIVATION
                        && (item.viewDelegate as? ViewDelegate.ComponentView)?.view is EducationalPanel
            },
            { item -> (item.item to (item.viewDelegate as ViewDelegate.ComponentView)
                .view as EducationalPanel).second.positiveClicks() }
        ).map { (it.first as I2gMoneyBankingItem.EducationalPanel).cta1Title.toString() }

    /**
     * Uses the same CARD_ACTIVATION filter as educationalCardSupportDebitCardClicked but listens
     * to negativeClicks. A TIME_AND_LIMITS panel's negative button feeds none of the streams here.
     */
    internal fun educationalCardDismissClicked(): Observable<Unit> =
        adapter.eventsWithItem(
            { item ->
                (item.item as? I2gMoneyBankingItem.EducationalPanel)?.type == CARD_ACTIVATION
                        && (item.viewDelegate as? ViewDelegate.ComponentView)?.view is EducationalPanel
            },
            { item -> (item.item to (item.viewDelegate as ViewDelegate.ComponentView)
                .view as EducationalPanel).second.negativeClicks() }
        ).mapUnit()

    /**
     * Filters only on the bound view being an I2gMoneyDebitCardCell, with no check on the item, so
     * a click on any debit card row emits one Unit.
     */
    internal fun debitCardClicked(): Observable<Unit> =
        adapter.eventsWithItem(
            { item ->
                (item.viewDelegate as? ViewDelegate.ComponentView)?.view is I2gMoneyDebitCardCell
            },
            { item -> (item.item to (item.viewDelegate as ViewDelegate.ComponentView)
                .view as I2gMoneyDebitCardCell).second.clicks() }
        ).mapUnit()

    /**
     * hide() returns the relay as a plain Observable, so subscribers cannot push values into it
     * with accept.
     */
    internal fun onboardingScreenTitleClicked(): Observable<Unit> =
        onboardingScreenCellTitleClicksRelay.hide()

}
