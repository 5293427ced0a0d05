/*
 * Shows a first-time-use screen that invites the user to take card payments through Stripe, with a
 * row of card and wallet logos, a scrollable title and three benefit rows, a learn-more button and
 * a continue button pinned to the bottom. FtuAcceptStripeCardScreen connects the view model to the
 * UI: it forwards lifecycle events and button clicks, and it observes the view model's state.
 * FtuAcceptStripeCardFrame holds no state and only lays out the content and passes clicks on.
 * Pressing continue does not navigate by itself; onNext runs only after the view model's state
 * reports completion.
 */
package com.evmemex.payments.stripe.ftu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR
import com.evmemex.payments.i2gmoney.ccp.ftu.CardPayBenefitItem

/**
 * Connects the view model to the stateless frame, so all behaviour lives in the view model and
 * this function only relays events and reacts to isCompleted.
 */
@Composable
fun FtuAcceptStripeCardScreen(
    viewModel: FtuAcceptStripeCardViewModel,
    onNext: () -> Unit
) {
    // Passes the create, resume and stop events of the current lifecycle owner to the view model;
    // the create hook is where the screen-presented tracking call is made.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onCreate = viewModel::trackScreenPresented,
        onResume = viewModel::onScreenResumed,
        onStop = viewModel::onScreenStopped
    )
    // Collects the view state flow into Compose state, so each new emission recomposes this
    // function and re-reads isCompleted.
    val viewState by viewModel.viewStateFlow.collectAsState()

    // The effect restarts only when isCompleted changes value. Its first run sees false, so
    // nothing happens; a later change to true runs onNext once, and recompositions with the same
    // value do not run it again.
    LaunchedEffect(viewState.isCompleted) {
        if (viewState.isCompleted) {
            onNext()
        }
    }

    // The continue click goes to onPrimaryActionClicked, not to onNext, so the view model decides
    // when the flow is complete.
    FtuAcceptStripeCardFrame(
        onContinueClicked = viewModel::onPrimaryActionClicked,
        onLearnMoreClicked = viewModel::onLearnMoreFeesClicked
    )
}

/**
 * Takes only callbacks and an optional modifier, so it can be composed without a view model.
 */
@Composable
fun FtuAcceptStripeCardFrame(
    onContinueClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardIcons()
        CardPayBenefitTable()
        SecondaryButton(
            text = stringResource(id = R.string.get_paid_by_card_learn_more),
            onClick = onLearnMoreClicked,
            modifier = Modifier
                .padding(start = RebarTheme.spacing.default)
        )
        // The weighted spacer fills whatever height is left in the full-size column, which pushes
        // the primary button to the bottom edge.
        Spacer(Modifier.weight(1F))
        BottomPrimaryButton(
            text = stringResource(R.string.ftu_continue_label),
            modifier = Modifier.padding(RebarTheme.spacing.default),
            onClick = onContinueClicked
        )
    }
}

@Composable
private fun CardPayBenefitTable(modifier: Modifier = Modifier) {
    // Remembering the scroll state keeps the scroll offset across recompositions.
    val state = rememberScrollState()
    // Only the title and benefit rows scroll; the logo row and both buttons stay fixed.
    Column(
        modifier = modifier
            .padding(horizontal = RebarTheme.spacing.default)
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitleSubtitle(
            title = stringResource(R.string.get_paid_by_card_title),
            modifier = Modifier.padding(vertical = RebarTheme.spacing.quarter),
            subtitle = stringResource(id = R.string.get_paid_by_card_stripe_subtitle)
        )
        // Icons come from the jobs module's resources, while text comes from this module's R.
        CardPayBenefitItem(
            iconId = JobsR.drawable.ic_credit_card,
            title = stringResource(id = R.string.get_paid_by_card_item_title_1),
            subTitle = stringResource(id = R.string.get_paid_by_card_item_subtitle_1),
        )
        CardPayBenefitItem(
            iconId = JobsR.drawable.ic_circle_check_outline,
            title = stringResource(id = R.string.get_paid_by_card_item_stripe_title_2),
            subTitle = stringResource(id = R.string.get_paid_by_card_item_stripe_subtitle_2),
        )
        CardPayBenefitItem(
            iconId = JobsR.drawable.ic_locked24,
            title = stringResource(id = R.string.get_paid_by_card_item_stripe_title_3),
            subTitle = stringResource(id = R.string.get_paid_by_card_item_stripe_subtitle_3),
        )
    }
}

@Composable
private fun CardIcons(modifier: Modifier = Modifier) {
    // Each of the four logos has weight 1F, so together they use all of the width and each gets an
    // equal share; SpaceEvenly therefore has no spare space to spread.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(horizontal = RebarTheme.spacing.default),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified turns off tinting, so each logo keeps its own colours.
        Icon(
            painter = painterResource(id = JobsR.drawable.ic_logo_mastercard_34_24),
            contentDescription = "mastercard",
            modifier = Modifier
                .weight(1F)
                .height(70.dp),
            tint = Color.Unspecified
        )
        Icon(
            painter = painterResource(id = JobsR.drawable.ic_logo_visa_34_24),
            contentDescription = "visa",
            modifier = Modifier
                .weight(1F)
                .height(70.dp),
            tint = Color.Unspecified
        )
        // With no height modifier, the amex and google pay logos use the size Icon takes from
        // their painter rather than the 70dp set on the first two.
        Icon(
            painter = painterResource(JobsR.drawable.ic_logo_amex_no_bg),
            contentDescription = "amex",
            modifier = Modifier.weight(1F),
            tint = Color.Unspecified
        )
        Icon(
            painter = painterResource(JobsR.drawable.ic_logo_google_pay),
            contentDescription = "google pay",
            modifier = Modifier.weight(1F),
            tint = Color.Unspecified
        )
    }
}
