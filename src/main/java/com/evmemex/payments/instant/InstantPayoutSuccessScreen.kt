/*
 * Shows the screen that follows a successful instant payout. It has an animated header, the payout
 * amount, a processing-time note, a section about auto payouts, two bottom buttons and a close
 * icon. The public composable connects lifecycle tracking and all three clicks to
 * InstantPayoutSuccessViewModel. It then passes plain values and callbacks to a private stateless
 * layout. That layout stacks a scrollable details column above the buttons, and the details embed
 * a view-binding animation that plays after a short delay.
 */
package com.evmemex.payments.instant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.app.databinding.LottieSuccessAnimationBinding
import com.evmemex.compose.common.appbars.CloseNavigationIcon
import com.evmemex.compose.common.appbars.TopAppBar
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.invoice2goplus.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The view model defaults to viewModel(), so it is scoped to the nearest ViewModelStoreOwner; a
 * caller can pass its own instance instead.
 */
@Composable
fun InstantPayoutSuccessScreen(
    payoutAmount: String,
    instantPayoutSuccessViewModel: InstantPayoutSuccessViewModel = viewModel()
) {
    // Two different tracking calls are handed over as method references, so the helper can invoke
    // them every time the start and resume events arrive, not once per composition.
    LifecycleEventsHelper(
        LocalLifecycleOwner.current,
        onStart = instantPayoutSuccessViewModel::trackScreenPresented,
        onResume = instantPayoutSuccessViewModel::trackScreenView,
    )

    // The minimum fee comes from a contract constant, not from the view model, so it is the same
    // value for every payout shown here.
    InstantPayoutSuccessScreen(
        payoutAmount = payoutAmount,
        minimumFee = InstantPayoutContract.MINIMUM_FEE,
        onPrimaryClick = instantPayoutSuccessViewModel::setUpNow,
        onSecondaryClick = instantPayoutSuccessViewModel::maybeLater,
        onCloseClick = instantPayoutSuccessViewModel::close
    )
}

/**
 * Takes only values and callbacks and holds no view model, so this layout can be rendered on its
 * own with any inputs.
 */
@Composable
private fun InstantPayoutSuccessScreen(
    payoutAmount: String,
    minimumFee: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The background and systemBarsPadding sit on the Scaffold itself, so the top bar and content
    // both stay clear of the system bars.
    Scaffold(
        modifier = Modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    CloseNavigationIcon(onClick = onCloseClick)
                }
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(horizontal = RebarTheme.spacing.plusHalf)
                    .padding(bottom = RebarTheme.spacing.threeQuarter),
                verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the details all height left after the two buttons, which keeps
                // the buttons pinned to the bottom while the details scroll inside that space.
                InstantPayoutSuccessDetails(
                    payoutAmount = payoutAmount,
                    minimumFee = minimumFee,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f)
                )

                BottomPrimaryButton(
                    text = stringResource(id = R.string.instant_payout_success_primary),
                    onClick = onPrimaryClick,
                )

                BottomSecondaryButton(
                    text = stringResource(id = R.string.instant_payout_success_secondary),
                    onClick = onSecondaryClick
                )
            }
        }
    )
}

@Composable
private fun InstantPayoutSuccessDetails(
    payoutAmount: String,
    minimumFee: String,
    modifier: Modifier = Modifier
) {
    // The padding comes after verticalScroll, so it pads the scrolled content: the bottom gap
    // appears only once the user scrolls to the end.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = RebarTheme.spacing.half),
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.threeQuarter),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedHeader()

        Text(
            text = stringResource(id = R.string.instant_payout_success_title),
            style = RebarTheme.typography.headline5
                .copy(textAlign = TextAlign.Center),
        )

        // payoutAmount is inserted into the format string unchanged, so the caller must pass it
        // already formatted for display.
        Text(
            text = stringResource(R.string.instant_payout_success_payout_amount, payoutAmount),
            style = RebarTheme.typography.body1
                .copy(textAlign = TextAlign.Center)
        )

        Text(
            text = stringResource(R.string.instant_payout_success_processing_time),
            style = RebarTheme.typography.caption.copy(
                color = RebarTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Center
            ),
        )

        Divider(
            modifier = Modifier.padding(vertical = RebarTheme.spacing.triple)
        )

        Text(
            text = stringResource(id = R.string.instant_payout_success_enable_auto_payouts_title),
            style = RebarTheme.typography.headline6
                .copy(textAlign = TextAlign.Center),
            modifier = Modifier.padding(horizontal = RebarTheme.spacing.plusHalf)
        )

        // Two format arguments are passed: the fee percent from another string resource, then
        // minimumFee, in the order the resource's placeholders expect.
        Text(
            text = stringResource(id = R.string.instant_payout_success_enable_auto_payouts_description,
                stringResource(id = R.string.instant_payout_get_it_now_fees_info_percent), minimumFee),
            style = RebarTheme.typography.body1
                .copy(textAlign = TextAlign.Center)
        )
    }
}

@Composable
private fun AnimatedHeader(
    modifier: Modifier = Modifier
) {
    // This scope is cancelled when AnimatedHeader leaves composition, so a pending delay never
    // goes on to play the animation on a discarded view.
    val scope = rememberCoroutineScope()
    // The factory inflates the binding once; the update block below runs after inflation, and
    // again only if state it reads changes, which here is none.
    AndroidViewBinding(
        factory = { inflater, parent, _ -> LottieSuccessAnimationBinding.inflate(inflater, parent) },
        modifier = modifier,
    ) {
        // The wait runs in a coroutine because the update block cannot suspend; after 250 ms the
        // binding's taskDoneAnimation view starts playing.
        scope.launch {
            // short delay before playing the animation
            delay(250)
            taskDoneAnimation.playAnimation()
        }
    }
}
