/*
 * Draws the money limits screen in Compose from the view model's uiState StateFlow: a top bar, a
 * scrolling body whose sections depend on which MoneyLimit subtype the state holds, and at most
 * one alert dialog. State flows one way, from uiState through MoneyLimitsBody into per-variant
 * composables that format amounts from the limit object, while clicks travel back up as lambdas
 * that call view model methods. Section labels, footers and amount rows are classic Android views
 * hosted in AndroidView and refreshed with new data on update. Each time the lifecycle resumes,
 * the screen reports itself shown and asks the view model to sync the limit.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.systemBarsPadding
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.gemini.GeminiTheme
import com.evmemex.gemini.pattern.ActionButton
import com.evmemex.gemini.pattern.ActionButtonVariant
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.BankingPartnerBankAccountSummary
import com.evmemex.payments.i2gmoney.limits.data.MoneyLimit
import com.evmemex.rebar.ui.components.cells.DefaultStackedCell
import com.evmemex.rebar.ui.components.cells.StackedCellData
import com.evmemex.rebar.ui.components.cells.StaticFooterData
import com.evmemex.rebar.ui.components.cells.StaticSectionFooter
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import java.util.Currency

/**
 * Entry composable that wires the view model to the UI; nothing here holds state of its own, so
 * every visible change must come through uiState or the view model's callbacks.
 */
@Composable
fun MoneyLimitsScreen(
    modifier: Modifier = Modifier,
    model: MoneyLimitsViewModel = viewModel()
) {
    // collectAsState on the StateFlow makes every composable below recompose whenever the view
    // model emits a new MoneyLimitsUiState.
    val uiState by model.uiState.collectAsState()
    // Captured here because the help and contact-support handlers take a Context and the lambdas
    // run outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // The onResume lambda calls onScreenShown before onSyncLimit, so both run again each time the
    // screen comes back to the foreground, not only on first composition.
    LifecycleEventsHelper(
        LocalLifecycleOwner.current,
        onResume = {
            model.onScreenShown()
            model.onSyncLimit()
        }
    )

    // The background and system bar padding sit on the Scaffold itself, so the top bar and body
    // both stay clear of the status and navigation bars.
    Scaffold(
        modifier = modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding(),
        topBar = {
            MoneyLimitsTopBar(
                uiState = uiState,
                modifier = Modifier.fillMaxWidth(),
                onClosePressed = { model.onClosed() }
            )
        },
    ) { paddings ->
        MoneyLimitsBody(
            uiState = uiState,
            onRequestLimitsClicked = { model.onRequestLimitsClicked() },
            onHelpClicked = { model.onHelpButtonClicked(context) },
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize(),
            onFaqClicked = { model.onFaqClicked() }
        )
    }

    // Only one dialog is composed at a time: if both flags are true, the prohibited dialog wins
    // and the request-blocked dialog waits until isProhibitedDialogShown turns false.
    if (uiState.isProhibitedDialogShown) {
        MoneyLimitsProhibitedDialog(
            onContactSupportClicked = {
                model.onProhibitedDialogClosed()
                model.onContactSupportClicked(context)
            },
            onDismissClicked = model::onProhibitedDialogClosed
        )
    } else if (uiState.isRequestBlockedDialogShown) {
        MoneyLimitsRequestBlockedDialog(
            onDismissClicked = model::onRequestBlockedDialogClosed
        )
    }
}

/**
 * The title depends only on the limit subtype, so the bar shows a title only once a non-None limit
 * is in the state.
 */
@Composable
fun MoneyLimitsTopBar(
    uiState: MoneyLimitsUiState,
    modifier: Modifier = Modifier,
    onClosePressed: () -> Unit
) {
    TopAppBar(
        title = {
            when (uiState.limit) {
                is MoneyLimit.Ccp -> Text(text = stringResource(id = R.string.money_limits_ccp_title))
                is MoneyLimit.Banking -> Text(text = stringResource(id = R.string.money_limits_banking_title))
                is MoneyLimit.Both -> Text(text = stringResource(id = R.string.money_limits_banking_title))
                // None and a null limit both leave the title slot empty while the close button
                // stays usable.
                MoneyLimit.None -> Unit
                null -> Unit
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClosePressed) {
                moneyLimitsBackIcon()
            }
        },
        backgroundColor = RebarTheme.colors.primaryBackgroundColor,
        elevation = RebarTheme.dimens.toolbarElevation
    )
}

/**
 * The ProgressDialog is drawn in addition to the Column, not instead of it, so whatever limit is
 * already in the state stays composed underneath while loading.
 */
@Composable
fun MoneyLimitsBody(
    uiState: MoneyLimitsUiState,
    onRequestLimitsClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onFaqClicked: () -> Unit,
) {
    if (uiState.isLoading) {
        ProgressDialog()
    }
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The kind of limit decides which sections are shown
        when (val limit = uiState.limit) {
            // A null or None limit yields an empty scrolling Column, so the user sees only the top
            // bar.
            null -> Unit
            is MoneyLimit.Banking -> MoneyLimitsBankingLimit(
                limit = limit,
                modifier = Modifier.fillMaxWidth(),
                onRequestLimitsClicked = onRequestLimitsClicked
            )
            is MoneyLimit.Ccp -> MoneyLimitsCcpLimit(
                limit = limit,
                modifier = Modifier.fillMaxWidth(),
                onRequestLimitsClicked = onRequestLimitsClicked,
                onHelpClicked = onHelpClicked,
                onFaqClicked = onFaqClicked
            )
            is MoneyLimit.Both -> MoneyLimitsBothLimit(
                limit = limit,
                modifier = Modifier.fillMaxWidth(),
                onRequestLimitsClicked = onRequestLimitsClicked
            )
            MoneyLimit.None -> Unit
        }
    }
}

/**
 * Layout for the Ccp variant: transfer limits section, the optional request button, then the
 * support section, which no other variant shows.
 */
@Composable
fun MoneyLimitsCcpLimit(
    limit: MoneyLimit.Ccp,
    onRequestLimitsClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onFaqClicked: () -> Unit,
) {
    Column(modifier = modifier) {
        MoneyLimitsSection(
            text = stringResource(R.string.money_limits_ccp_section_transfer_limits),
            modifier = Modifier.fillMaxWidth()
        )
        // The daily and monthly rows share one section, so the first gets extra top padding and
        // the last extra bottom padding to space the group from its header and from what follows.
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_ccp_item_daily_transfer_limits),
            amountText = limit.payoutLimits.totalDailyLimitsText(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.half)
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_ccp_item_monthly_transfer_limits),
            amountText = limit.payoutLimits.totalMonthlyLimitsText(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.half)
        )
        // The request button is gated by a flag on the limit itself, so the same screen can hide
        // it per account without a change here.
        if (limit.isRequestLimitIncreaseFeatureEnabled) {
            MoneyLimitsButton(
                text = stringResource(id = R.string.money_limits_button_request_limits),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(RebarTheme.dimens.defaultCellHeight),
                onButtonClicked = onRequestLimitsClicked
            )
        }
        Divider()
        MoneyLimitsSupport(
            onHelpClicked = onHelpClicked,
            onFaqClicked = onFaqClicked
        )
    }
}

/**
 * Layout for the Banking variant: inbound and outbound limits, the optional request button, then
 * debit card limits only when the card is activated.
 */
@Composable
fun MoneyLimitsBankingLimit(
    limit: MoneyLimit.Banking,
    modifier: Modifier = Modifier,
    onRequestLimitsClicked: () -> Unit
) {
    Column(modifier = modifier) {
        // isBothAccount is false here, so the outbound section uses the banking-only heading.
        MoneyLimitsBankingItems(
            bankingSummary = limit.bankAccountSummary,
            currency = limit.currency,
            isBothAccount = false
        )
        if (limit.isRequestLimitIncreaseFeatureEnabled) {
            MoneyLimitsButton(
                text = stringResource(id = R.string.money_limits_button_request_limits),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(RebarTheme.dimens.defaultCellHeight),
                onButtonClicked = onRequestLimitsClicked
            )
        }
        // When the card is not activated, the whole debit card block, including its leading
        // divider, is left out.
        if (limit.isDebitCardActivated) {
            MoneyLimitsDebitCardItems(
                limit = limit,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Layout for the Both variant: banking limits first, then the shared transfer limits taken from
 * payoutLimits; unlike the Banking variant it has no debit card section, and unlike Ccp no support
 * section.
 */
@Composable
fun MoneyLimitsBothLimit(
    limit: MoneyLimit.Both,
    modifier: Modifier = Modifier,
    onRequestLimitsClicked: () -> Unit
) {
    Column(modifier = modifier) {
        // isBothAccount is true here, which swaps the outbound heading for the shared one in
        // MoneyLimitsBankingItems.
        MoneyLimitsBankingItems(
            bankingSummary = limit.bankAccountSummary,
            currency = limit.currency,
            isBothAccount = true
        )
        Divider()
        MoneyLimitsSection(
            text = stringResource(R.string.money_limits_shared_ccp_section_transfer_limits),
            modifier = Modifier.fillMaxWidth()
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_ccp_item_daily_transfer_limits),
            amountText = limit.payoutLimits.totalDailyLimitsText(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.half)
        )
        // Unlike the Ccp variant, this monthly row adds no extra bottom padding before the
        // optional button.
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_ccp_item_monthly_transfer_limits),
            amountText = limit.payoutLimits.totalMonthlyLimitsText(),
            modifier = Modifier.fillMaxWidth()
        )
        if (limit.isRequestLimitIncreaseFeatureEnabled) {
            MoneyLimitsButton(
                text = stringResource(id = R.string.money_limits_button_request_limits),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(RebarTheme.dimens.defaultCellHeight),
                onButtonClicked = onRequestLimitsClicked
            )
        }
    }
}

/**
 * Shared by the Banking and Both variants; it reads only the total inbound and outbound figures
 * from the summary and formats each daily and monthly amount with the given currency.
 */
@Composable
private fun MoneyLimitsBankingItems(
    bankingSummary: BankingPartnerBankAccountSummary,
    currency: Currency,
    isBothAccount: Boolean,
    modifier: Modifier = Modifier
) {
    val inboundLimits = bankingSummary.inbound
    val outboundLimits = bankingSummary.outbound
    Column(modifier = modifier) {
        MoneyLimitsSection(
            text = stringResource(R.string.money_limits_banking_section_inbound_limits),
            modifier = Modifier.fillMaxWidth()
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_daily_inbound_limits),
            amountText = inboundLimits.total.getDailySimpleText(currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.half)
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_monthly_inbound_limits),
            amountText = inboundLimits.total.getMonthlySimpleText(currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.half)
        )
        Divider()
        // Only the outbound heading depends on isBothAccount; the inbound heading and all item
        // titles stay the same for both variants.
        MoneyLimitsSection(
            text = stringResource(
                if(isBothAccount) {
                    R.string.money_limits_shared_banking_section_outbound_limits
                } else {
                    R.string.money_limits_banking_section_outbound_limits
                }
            ),
            modifier = Modifier.fillMaxWidth()
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_daily_outbound_limits),
            amountText = outboundLimits.total.getDailySimpleText(currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.half)
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_monthly_outbound_limits),
            amountText = outboundLimits.total.getMonthlySimpleText(currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.half)
        )
        // The footer closes the outbound group only; the inbound group ends with a divider
        // instead.
        MoneyLimitsFooter(
            text = stringResource(R.string.money_limits_banking_footer_outbound_limits),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows three debit card groups from cardLimits: purchases with daily and monthly rows plus a
 * footer, deposits with a daily row only, and withdrawals with daily and monthly rows.
 */
@Composable
fun MoneyLimitsDebitCardItems(
    limit: MoneyLimit.Banking,
    modifier: Modifier = Modifier
) {
    val debitCardLimits = limit.bankAccountSummary.cardLimits
    Column(modifier = modifier) {
        // The leading divider separates this block from the request button or outbound footer
        // rendered just before it by MoneyLimitsBankingLimit.
        Divider()
        MoneyLimitsSection(
            text = stringResource(R.string.money_limits_banking_section_debit_card_purchase_limits),
            modifier = Modifier.fillMaxWidth()
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_debit_card_daily_limits),
            amountText = debitCardLimits.purchases.total.getDailySimpleText(limit.currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.half)
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_debit_card_monthly_limits),
            amountText = debitCardLimits.purchases.total.getMonthlySimpleText(limit.currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.half)
        )
        MoneyLimitsFooter(
            text = stringResource(R.string.money_limits_banking_footer_debit_card_purchase_limits),
            modifier = Modifier.fillMaxWidth()
        )
        Divider()
        MoneyLimitsSection(
            text = stringResource(R.string.money_limits_banking_section_debit_card_deposit_limits),
            modifier = Modifier.fillMaxWidth()
        )
        // Deposits have a single daily row, so it gets only the top padding, and the next divider
        // follows it directly.
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_debit_card_daily_limits),
            amountText = debitCardLimits.deposits.total.getDailySimpleText(limit.currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.half)
        )
        Divider()
        MoneyLimitsSection(
            text = stringResource(R.string.money_limits_banking_section_debit_card_withdrawal_limits),
            modifier = Modifier.fillMaxWidth()
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_debit_card_daily_limits),
            amountText = debitCardLimits.withdrawals.total.getDailySimpleText(limit.currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.half)
        )
        MoneyLimitsItem(
            titleText = stringResource(id = R.string.money_limits_banking_item_debit_card_monthly_limits),
            amountText = debitCardLimits.withdrawals.total.getMonthlySimpleText(limit.currency),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.half)
        )
    }
}

/**
 * Support block used only by the Ccp variant; both buttons simply forward to the lambdas supplied
 * by the caller.
 */
@Composable
fun MoneyLimitsSupport(
    onHelpClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onFaqClicked: () -> Unit,
) {
    Column(modifier = modifier) {
        MoneyLimitsSection(
            text = stringResource(R.string.money_limits_ccp_section_support),
            modifier = Modifier.fillMaxWidth()
        )
        MoneyLimitsButton(
            text = stringResource(id = R.string.money_limits_ccp_item_get_help),
            modifier = Modifier
                .fillMaxWidth()
                .height(RebarTheme.dimens.defaultCellHeight),
            onButtonClicked = onHelpClicked
        )
        MoneyLimitsButton(
            text = stringResource(id = R.string.money_limits_ccp_item_faq),
            modifier = Modifier
                .fillMaxWidth()
                .height(RebarTheme.dimens.defaultCellHeight),
            onButtonClicked = onFaqClicked
        )
    }
}

/**
 * Wraps ActionButton in GeminiTheme so the button takes its styling from that theme rather than
 * the surrounding RebarTheme; every button on this screen uses the low-emphasis variant.
 */
@Composable
fun MoneyLimitsButton(
    text: String,
    modifier: Modifier = Modifier,
    onButtonClicked: () -> Unit
) {
    GeminiTheme {
        ActionButton(
            modifier = modifier,
            label = text,
            variant = ActionButtonVariant.LOW_EMPHASIS,
            onClick = onButtonClicked
        )
    }
}

/**
 * The factory builds the StaticSectionLabel view once, and update pushes fresh
 * StaticSectionLabelData whenever recomposition brings a new text.
 */
@Composable
fun MoneyLimitsSection(
    text: String,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { StaticSectionLabel(it) },
        modifier = modifier,
        update = {
            it.onData(StaticSectionLabelData(text))
        }
    )
}

/**
 * Same hosting pattern as MoneyLimitsSection, but for the footer view and its data type.
 */
@Composable
fun MoneyLimitsFooter(
    text: String,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { StaticSectionFooter(it) },
        modifier = modifier,
        update = {
            it.onData(StaticFooterData(text))
        }
    )
}

/**
 * Adds half spacing above and below on top of whatever the caller passes; for example, a first row
 * whose caller adds a top half padding ends up with two half spacings above it.
 */
@Composable
fun MoneyLimitsItem(
    titleText: String,
    amountText: String,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { DefaultStackedCell(it) },
        modifier = modifier.padding(
            top = RebarTheme.spacing.half,
            bottom = RebarTheme.spacing.half
        ),
        update = {
            it.onData(StackedCellData(titleText, amountText))
        }
    )
}

/**
 * When action receives true, the support handler runs; any other value, and any dismiss request,
 * takes the dismiss path.
 */
@Composable
fun MoneyLimitsProhibitedDialog(
    onContactSupportClicked: () -> Unit,
    onDismissClicked: () -> Unit
) {
    I2gAlertDialog(
        title = stringResource(R.string.payment_prohibited_account_dialog_title),
        message = stringResource(R.string.payment_prohibited_account_dialog_message),
        positiveButton = stringResource(R.string.payment_prohibited_account_dialog_positive),
        negativeButton = stringResource(R.string.payment_prohibited_account_dialog_negative),
        action = {
            if (it) {
                onContactSupportClicked()
            } else {
                onDismissClicked()
            }
        },
        onDismissRequest = onDismissClicked
    )
}

/**
 * Shown when the view model blocks a repeated limit request; it has a single close button and no
 * negative button.
 */
@Composable
fun MoneyLimitsRequestBlockedDialog(
    onDismissClicked: () -> Unit
) {
    I2gAlertDialog(
        title = stringResource(R.string.money_limits_dialog_multiple_request_title),
        message = stringResource(R.string.money_limits_dialog_multiple_request_description),
        positiveButton = stringResource(R.string.money_limits_dialog_multiple_request_close),
        negativeButton = null,
        // The only button just closes the dialog
        action = {
            onDismissClicked()
        },
        onDismissRequest = onDismissClicked
    )
}
