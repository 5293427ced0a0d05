/*
 * Renders a Compose screen that picks one content layout from a view state and sends every user
 * action back to the caller through lambdas. I2gCcpScreen wraps the body in a Scaffold and passes
 * the Scaffold's content padding down. I2gCcpLayoutBody reads the banner, the limits flag and the
 * canvas variant from the state. It then draws stripe-migration or standard onboarding content, or
 * empty or itemized transaction content. Nothing here holds state, so the composition follows the
 * view state passed in.
 */
package com.evmemex.payments.i2gmoney.ccp.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.payments.i2gmoney.ccp.I2gCcpContract
import com.evmemex.payments.i2gmoney.ccp.I2gCcpContract.ViewState.CanvasVariant
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpBanner
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction

/**
 * Stateless entry point: the background goes on the caller's modifier, and all handlers are passed
 * to the body unchanged.
 */
@Composable
fun I2gCcpScreen(
    modifier: Modifier = Modifier,
    viewState: I2gCcpContract.ViewState,
    onBannerClicked: (I2gCcpBanner) -> Unit,
    onLimitsClicked: () -> Unit,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
    onOpenKycClicked: (kycStatus: Int) -> Unit,
    onTransactionClicked: (I2gCcpTransaction) -> Unit,
    onStripeMigrationInfoClicked: () -> Unit,
    onLoadNextTransactions: () -> Unit
) {
    // Padding is applied before fillMaxSize so the body fills only the area inside the Scaffold's
    // content padding.
    Scaffold(
        modifier = modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
    ) { contentPadding ->
        I2gCcpLayoutBody(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            state = viewState,
            onBannerClicked = onBannerClicked,
            onLimitsClicked = onLimitsClicked,
            onPayoutInfoClicked = onPayoutInfoClicked,
            onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
            onOpenKycClicked = onOpenKycClicked,
            onTransactionClicked = onTransactionClicked,
            onStripeMigrationInfoClicked = onStripeMigrationInfoClicked,
            onLoadNextTransactions = onLoadNextTransactions
        )
    }
}

/**
 * Takes the same callbacks as the public screen and draws at most one content layout per
 * composition.
 */
@Composable
private fun I2gCcpLayoutBody(
    modifier: Modifier = Modifier,
    state: I2gCcpContract.ViewState,
    onBannerClicked: (I2gCcpBanner) -> Unit,
    onLimitsClicked: () -> Unit,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
    onOpenKycClicked: (kycStatus: Int) -> Unit,
    onTransactionClicked: (I2gCcpTransaction) -> Unit,
    onStripeMigrationInfoClicked: () -> Unit,
    onLoadNextTransactions: () -> Unit,
) {
    // Each branch below emits at most one child, anchored at the top-start corner of the box.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // The banner is read once and shared, so whichever of the four layouts is drawn receives
        // the same banner.
        val txBanner = state.getBanner()
        // Only the two transaction layouts use this flag; the onboarding layouts ignore it.
        val isLimitsAccessible = state.isLimitsAccessible()
        // Binding the subject as a val smart-casts it in the is-branches, which gives access to
        // isStripeMigration, isUnderOnboarding and isEmpty.
        when (val canvasVariant = state.getCanvasVariant()) {
            // None leaves the box empty.
            CanvasVariant.None -> {}
            is CanvasVariant.Onboarding -> {
                // The stripe-migration flag is checked first, so it decides between the two
                // onboarding layouts regardless of the Adyen flag.
                if (canvasVariant.isStripeMigration) {
                    // This layout gets no modifier and no Adyen flag, and its learn-more action
                    // goes to onStripeMigrationInfoClicked; the KYC status int is forwarded
                    // unchanged.
                    I2gCcpOnboardingStripeMigrationContent(
                        onStripeMigrationLearnMoreClick = onStripeMigrationInfoClicked,
                        banner = txBanner,
                        isUnderOnboarding = canvasVariant.isUnderOnboarding,
                        onBannerClicked = onBannerClicked,
                        onPayoutInfoClicked = onPayoutInfoClicked,
                        onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
                        onOpenKycClicked = { onOpenKycClicked(it) }
                    )
                } else {
                    // The standard onboarding layout reads the Adyen Apple/Google Pay flag
                    // directly from the state and fills the available width.
                    I2gCcpOnboardingContent(
                        modifier = Modifier.fillMaxWidth(),
                        banner = txBanner,
                        isUnderOnboarding = canvasVariant.isUnderOnboarding,
                        isAdyenAppleGooglePayAvailable = state.isAdyenAppleGooglePayAvailable,
                        onBannerClicked = onBannerClicked,
                        onPayoutInfoClicked = onPayoutInfoClicked,
                        onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
                        onOpenKycClicked = { onOpenKycClicked(it) }
                    )
                }
            }

            is CanvasVariant.Transactions -> {
                // Emptiness comes from the variant itself, not from the grouped transactions,
                // which are fetched only for the non-empty branch.
                if (canvasVariant.isEmpty) {
                    // Fills the whole area and gets no transaction-click or paging callbacks,
                    // because it has no items to show.
                    I2gCcpTransactionEmptyContent(
                        modifier = Modifier.fillMaxSize(),
                        banner = txBanner,
                        isLimitsAccessible = isLimitsAccessible,
                        onBannerClicked = onBannerClicked,
                        onLimitsClicked = onLimitsClicked,
                    )
                } else {
                    // Only this layout receives grouped transactions, onTransactionClicked and
                    // onLoadNextTransactions.
                    I2gCcpTransactionItemsContent(
                        modifier = Modifier.fillMaxWidth(),
                        banner = txBanner,
                        isLimitsAccessible = isLimitsAccessible,
                        groupedTransactions = state.getGroupedTransactions(),
                        onBannerClicked = onBannerClicked,
                        onLimitsClicked = onLimitsClicked,
                        onTransactionClicked = onTransactionClicked,
                        onLoadNextTransactions = onLoadNextTransactions,
                    )
                }
            }

            else -> {}
        }
    }
}
