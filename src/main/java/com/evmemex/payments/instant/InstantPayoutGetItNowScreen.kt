/*
 * Renders the instant payout "get it now" offer from the state that InstantPayoutGetItNowViewModel
 * emits, and sends every user action back to that view model. The public composable collects the
 * state flow, reports analytics for some states, and hands plain values and callbacks to a private
 * overload that holds no view model. That overload wraps every state in a Scaffold whose close
 * icon stays visible. It then picks an error, offline, loading or content body. The content body
 * overlays a dialog chosen by the in-progress instant payout state, above a scrollable amount
 * breakdown with two buttons pinned beneath it.
 */
package com.evmemex.payments.instant

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.asActivity
import com.evmemex.compose.common.appbars.TopAppBar
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.common.screens.I2gSimpleInterstitialWithButton
import com.evmemex.compose.common.screens.ProgressScreen
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountEvent
import com.evmemex.payments.i2gmoney.ProhibitedAccountComposable
import com.evmemex.payments.instant.InstantPayoutGetItNowViewModel.ViewState
import com.evmemex.payments.instant.InstantPayoutGetItNowViewModel.ViewState.Content.GetItInstantlyState.Idle
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR

@Composable
fun InstantPayoutGetItNowScreen(model: InstantPayoutGetItNowViewModel = viewModel()) {
    // collectAsState turns the flow into Compose state, so each new ViewState emitted recomposes
    // this function and everything below it.
    val screen = model.viewStateFlow.collectAsState()
    val context = LocalContext.current

    // trackScreenView is given as the onCreate callback, while trackScreenPresented is called
    // below from the composition body itself.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onCreate = model::trackScreenView
    )

    // This branch runs on every composition of this function, so trackScreenPresented is called
    // again each time it recomposes while the state is NoConnection, Error or Content with an Idle
    // instant state.
    when (screen.value) {
        InstantPayoutGetItNowViewModel.ViewState.NoConnection,
        InstantPayoutGetItNowViewModel.ViewState.Error -> model.trackScreenPresented()
        else -> {
            // The safe cast yields null for Loading, and null never equals Idle, so Loading is not
            // reported. Content is skipped too while its instant state is Loading, Prohibited or
            // RtpIneligible.
            if ((screen.value as? InstantPayoutGetItNowViewModel.ViewState.Content)
                    ?.getItInstantlyState == Idle
            ) {
                model.trackScreenPresented()
            }
        }
    }

    // Both the secondary button and the close icon call cancelScreen. For contact support, the !!
    // throws a NullPointerException if asActivity returns null for the current context.
    InstantPayoutGetItNowScreen(
        state = screen.value,
        onPrimaryClick = model::getInstantly,
        onSecondaryClick = model::cancelScreen,
        onCloseClick = model::cancelScreen,
        onProhibitedDialogAction = model::handleProhibitedAction,
        onRtpIneligibleDialogAction = model::handleRtpEligibilityAction,
        onContactSupport = { event ->
            val activity: Activity = context.asActivity()!!
            model.contactSupport(activity, event)
        },
    )
}

@Composable
private fun InstantPayoutGetItNowScreen(
    state: InstantPayoutGetItNowViewModel.ViewState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    onProhibitedDialogAction: (Boolean) -> Unit,
    onRtpIneligibleDialogAction: (Boolean) -> Unit,
    onContactSupport: (ComposeProhibitedAccountEvent) -> Unit
) {
    // The top bar sits outside the state switch, so the close icon is available in every state,
    // including loading.
    Scaffold(
        modifier = Modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onCloseClick) {
                        // The icon has a null contentDescription, so accessibility services get no
                        // label for it.
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            )
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = contentPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The Error and NoConnection screens wire their only button to onCloseClick, the
                // same cancelScreen action as the close icon.
                when (state) {
                    ViewState.Error -> ErrorScreen(onCloseClick)
                    ViewState.Loading -> LoadingScreen()
                    ViewState.NoConnection -> NoConnectionScreen(onCloseClick)
                    is ViewState.Content ->
                        InstantPayoutContent(
                            content = state,
                            onPrimaryClick = onPrimaryClick,
                            onSecondaryClick = onSecondaryClick,
                            onProhibitedDialogAction = onProhibitedDialogAction,
                            onRtpIneligibleDialogAction = onRtpIneligibleDialogAction,
                            onContactSupport = onContactSupport
                        )
                }
            }
        }
    )
}

/**
 * Only the title and description strings differ from NoConnectionScreen. Both screens use the
 * offline pictogram and an OK button.
 */
@Composable
private fun ErrorScreen(onCloseClick: () -> Unit) {
    I2gSimpleInterstitialWithButton(
        modifier = Modifier.padding(vertical = 0.dp, horizontal = 0.dp),
        buttonLabel = stringResource(R.string.ok),
        onButtonClick = onCloseClick,
        title = stringResource(R.string.instant_payout_get_it_now_error_title),
        description = stringResource(R.string.instant_payout_get_it_now_error_subtitle),
        imageRes = JobsR.drawable.ic_pictogram_offline
    )
}

@Composable
private fun NoConnectionScreen(onCloseClick: () -> Unit) {
    I2gSimpleInterstitialWithButton(
        modifier = Modifier.padding(vertical = 0.dp, horizontal = 0.dp),
        buttonLabel = stringResource(R.string.ok),
        onButtonClick = onCloseClick,
        title = stringResource(R.string.offline_state_screen_title),
        description = stringResource(R.string.offline_state_screen_message),
        imageRes = JobsR.drawable.ic_pictogram_offline
    )
}

@Composable
private fun LoadingScreen() {
    // preventBack is false because the Scaffold's top bar, with its close icon, stays visible while
    // loading.
    ProgressScreen(preventBack = false)
}

@Composable
private fun InstantPayoutContent(
    content: InstantPayoutGetItNowViewModel.ViewState.Content,
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onProhibitedDialogAction: (Boolean) -> Unit,
    onRtpIneligibleDialogAction: (Boolean) -> Unit,
    onContactSupport: (ComposeProhibitedAccountEvent) -> Unit
) {
    // remember has no key here, so the first details seen are kept for as long as this call stays
    // in composition. A later Content state with different details leaves the breakdown and button
    // label unchanged.
    val details = remember { content.details }

    // Dialogs are emitted before the Column. Idle and any other instant state show no overlay, and
    // the breakdown below is drawn in every case.
    when (val state = content.getItInstantlyState) {
        InstantPayoutGetItNowViewModel.ViewState.Content.GetItInstantlyState.Idle -> {
            // no-op
        }

        InstantPayoutGetItNowViewModel.ViewState.Content.GetItInstantlyState.Loading -> {
            // While the instant state is Loading, a progress dialog covers the content.
            ProgressDialog()
        }

        is InstantPayoutGetItNowViewModel.ViewState.Content.GetItInstantlyState.Prohibited -> {
            // A Prohibited state carries the event that the prohibited-account UI needs. Its
            // contact support and dismissal callbacks go back to the view model through the
            // screen's lambdas.
            ProhibitedAccountComposable(
                event = state.event,
                onContactSupport = onContactSupport,
                onProhibitedDialogAction = onProhibitedDialogAction
            )
        }

        // This dialog's Boolean result goes to handleRtpEligibilityAction through
        // onRtpIneligibleDialogAction.
        InstantPayoutGetItNowViewModel.ViewState.Content.GetItInstantlyState.RtpIneligible -> {
            RtpIneligibleDialog(onRtpIneligibleDialogAction)
        }

        else -> {}
    }

    // The outer column fills the Scaffold body. The inner column takes the height left over, and
    // the two buttons follow it at the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = RebarTheme.spacing.plusHalf,
                vertical = RebarTheme.spacing.threeQuarter
            ),
        verticalArrangement = Arrangement.spacedBy(space = RebarTheme.spacing.half),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column a bounded height, so verticalScroll scrolls long details
        // inside it instead of pushing the buttons off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = RebarTheme.spacing.half),
            verticalArrangement = Arrangement.spacedBy(space = RebarTheme.spacing.default),
            horizontalAlignment = Alignment.Start
        ) {
            // The total amount heads the screen, and the bottom section shows the amount after
            // fees separately.
            TopDetails(details.totalAmount)
            BottomDetails(
                amountReceived = details.amountMinusFees,
                feesAmount = details.feeAmount,
                accountLast4 = details.bankAccountLast4,
                feesMinimum = details.minimumFeeAmount
            )
        }
        // The primary label is a format string with the amount after fees as its argument, so the
        // button names the sum the user will receive.
        BottomPrimaryButton(
            text = stringResource(
                id = R.string.instant_payout_get_it_now_primary,
                details.amountMinusFees
            ),
            onClick = onPrimaryClick
        )
        BottomSecondaryButton(
            text = stringResource(id = R.string.instant_payout_get_it_now_secondary),
            onClick = onSecondaryClick
        )
    }
}

/**
 * Stacks the pictogram, the title, the total amount and a divider, all centred horizontally.
 */
@Composable
private fun TopDetails(totalAmount: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = JobsR.drawable.ic_pictogram_instant_payout),
            contentDescription = "",
        )

        Text(
            text = stringResource(id = R.string.instant_payout_get_it_now_title),
            style = RebarTheme.typography.headline5
        )

        Text(
            modifier = Modifier
                .padding(top = RebarTheme.spacing.threeQuarter),
            text = totalAmount,
            style = RebarTheme.typography.headline6
        )

        Divider(modifier = Modifier.padding(top = RebarTheme.spacing.plusHalf))
    }
}

/**
 * A null accountLast4 is allowed and switches the bank account caption to a text with no account
 * number.
 */
@Composable
private fun BottomDetails(
    amountReceived: String,
    feesAmount: String,
    accountLast4: String?,
    feesMinimum: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.double),
        horizontalAlignment = Alignment.Start
    ) {
        // The let branch is taken only when accountLast4 is non-null. Otherwise the elvis operator
        // selects the no-number string.
        Text(
            text = accountLast4?.let {
                stringResource(R.string.instant_payout_get_it_now_bank_account_info, it)
            } ?: stringResource(R.string.instant_payout_get_it_now_bank_account_info_no_number),
            style = RebarTheme.typography.caption.copy(color = RebarTheme.colors.secondaryTextColor)
        )
        AmountReceivedSection(
            amountReceived = amountReceived
        )

        FeesSection(
            feesAmount = feesAmount,
            feesMinimum = feesMinimum
        )
    }
}

/**
 * The TextField is read-only and its onValueChange ignores input, so it only displays the amount
 * with a label and an underline. Its background is transparent, and the same colors are set for
 * the focused and unfocused states so focus does not change how it looks.
 */
@Composable
private fun AmountReceivedSection(amountReceived: String, modifier: Modifier = Modifier) {
    TextField(
        modifier = modifier
            .fillMaxWidth(),
        readOnly = true,
        value = amountReceived,
        textStyle = RebarTheme.typography.headline6,
        label = {
            Text(
                text = stringResource(R.string.instant_payout_get_it_now_amount_label),
                style = RebarTheme.typography.caption
            )
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedLabelColor = RebarTheme.colors.secondaryTextColor,
            unfocusedLabelColor = RebarTheme.colors.secondaryTextColor,
            focusedIndicatorColor = RebarTheme.colors.normalStateColor,
            unfocusedIndicatorColor = RebarTheme.colors.normalStateColor
        ),
        onValueChange = {}
    )
}

/**
 * Shows a label, the fee amount, then an explanatory line built from two inputs.
 */
@Composable
private fun FeesSection(feesAmount: String, feesMinimum: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.instant_payout_get_it_now_fees_label),
            style = RebarTheme.typography.caption.copy(color = RebarTheme.colors.secondaryTextColor)
        )

        Text(
            text = feesAmount,
            style = RebarTheme.typography.body1.copy(
                color = RebarTheme.colors.regularIconColor,
                fontWeight = FontWeight.Medium
            )
        )

        // The fees info string receives two arguments: the percent text from its own string
        // resource, then feesMinimum.
        Text(
            text = stringResource(
                R.string.instant_payout_get_it_now_fees_info,
                stringResource(R.string.instant_payout_get_it_now_fees_info_percent),
                feesMinimum
            ),
            style = RebarTheme.typography.caption
        )
    }
}

/**
 * The Boolean from I2gAlertDialog's action is passed unchanged to closeAction. The negative button
 * uses the shared cancel string.
 */
@Composable
private fun RtpIneligibleDialog(closeAction: (Boolean) -> Unit) {
    I2gAlertDialog(
        title = stringResource(R.string.instant_payout_home_rtp_ineligible_dialog_title),
        message = stringResource(R.string.instant_payout_home_rtp_ineligible_dialog_description),
        positiveButton = stringResource(R.string.instant_payout_home_rtp_ineligible_dialog_positive),
        negativeButton = stringResource(R.string.cancel),
        action = closeAction
    )
}
