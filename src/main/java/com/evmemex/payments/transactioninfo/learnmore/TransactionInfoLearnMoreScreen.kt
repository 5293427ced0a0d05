/*
 * Shows a scrollable explanation screen for a transaction info type. The title and body strings
 * come from two maps keyed by that type, and every tap is forwarded to a method on the view model.
 * The public composable looks up the strings and works out which links to show. The private
 * content composable builds a scaffold with a back bar, and its body and bottom bar composables
 * fill the scaffold's slots. Screen-view tracking is attached to the lifecycle's create event.
 */
package com.evmemex.payments.transactioninfo.learnmore

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.bottombars.CanvasTwoButtonBottomBar
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.ContentLinkButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.compose.utils.scaffoldModifier
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.invoice2goplus.R
import com.evmemex.qrcode.common.TopAppBarComponent

/**
 * Only C1_PAYS has an entry here and in SUBTITLE_MAP, and getValue throws NoSuchElementException
 * for a missing key, so any other type needs entries in both maps.
 */
private val TITLE_MAP = mapOf(
    TransactionInfoLearnMoreType.C1_PAYS to R.string.transaction_info_fee_pass_through_learn_more_title_c1_pays_fee
)

private val SUBTITLE_MAP = mapOf(
    TransactionInfoLearnMoreType.C1_PAYS to R.string.transaction_info_fee_pass_through_learn_more_content_c1_pays_fee
)

@Composable
fun TransactionInfoLearnMoreScreen(
    type: TransactionInfoLearnMoreType,
    viewModel: TransactionInfoLearnMoreViewModel = viewModel()
) {
    // Tracking is tied to the create event rather than called directly in the composable body,
    // where it would run again on every recomposition.
    LifecycleEventsHelper(LocalLifecycleOwner.current, onCreate = viewModel::trackScreenView)

    // Both flags come from the same C1_PAYS check, so any other mapped type would get a single OK
    // button and no schedule link.
    TransactionInfoLearnMoreContent(
        titleId = TITLE_MAP.getValue(type),
        subtitleId = SUBTITLE_MAP.getValue(type),
        hasLearnMoreLink = type == TransactionInfoLearnMoreType.C1_PAYS,
        hasContentLink = type == TransactionInfoLearnMoreType.C1_PAYS,
        backButtonClicked = viewModel::backToParent,
        primaryButtonClicked = viewModel::onConfirmTapped,
        secondaryButtonClicked = viewModel::learnMoreProcessingFees,
        contentLinkClicked = viewModel::processingFeeSchedule
    )
}

@Composable
private fun TransactionInfoLearnMoreContent(
    @StringRes titleId: Int,
    @StringRes subtitleId: Int,
    hasLearnMoreLink: Boolean,
    hasContentLink: Boolean,
    backButtonClicked: () -> Unit,
    primaryButtonClicked: () -> Unit,
    secondaryButtonClicked: () -> Unit,
    contentLinkClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The top bar's close action is drawn as a back arrow from another module's resources, and its
    // zero elevation keeps it flat against the content.
    Scaffold(
        modifier = modifier.scaffoldModifier.fillMaxSize(),
        topBar = {
            TopAppBarComponent(
                modifier = Modifier.fillMaxWidth(),
                onCloseClicked = backButtonClicked,
                closeIcon = com.evmemex.jobs.R.drawable.ic_arrow_back_black_24dp,
                closeIconTint = RebarTheme.colors.regularIconColor,
                elevation = RebarTheme.spacing.none
            )
        },
        bottomBar = {
            TransactionInfoLearnMoreBottomBar(
                primaryButtonClicked = primaryButtonClicked,
                hasLearnMoreLink = hasLearnMoreLink,
                secondaryButtonClicked = secondaryButtonClicked
            )
        }
    ) { paddingValues ->
        TransactionInfoLearnMoreBody(
            titleId = titleId,
            subtitleId = subtitleId,
            values = paddingValues,
            hasContentLink = hasContentLink,
            contentLinkClicked = contentLinkClicked
        )
    }
}

@Composable
private fun TransactionInfoLearnMoreBody(
    @StringRes titleId: Int,
    @StringRes subtitleId: Int,
    values: PaddingValues,
    hasContentLink: Boolean,
    contentLinkClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scaffold padding is applied before verticalScroll, so the scrolling area sits between
    // the top and bottom bars and long subtitle text never scrolls underneath them.
    Column(
        modifier = modifier
            .padding(values)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Chaining two padding modifiers adds them together, so the bottom gap is default plus
        // plusHalf while the other three sides get only default.
        ScreenTitleSubtitle(
            title = stringResource(titleId),
            subtitle = stringResource(subtitleId),
            modifier = Modifier.padding(all = RebarTheme.spacing.default).padding(bottom = RebarTheme.spacing.plusHalf)
        )
        if (hasContentLink) {
            ContentLinkButton(
                text = stringResource(R.string.transaction_info_fee_pass_through_learn_more_schedule_link),
                onClick = contentLinkClicked
            )
        }
    }
}


@Composable
private fun TransactionInfoLearnMoreBottomBar(
    primaryButtonClicked: () -> Unit,
    hasLearnMoreLink: Boolean,
    secondaryButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One branch shows OK plus a processing-fees button, and CanvasTwoButtonBottomBar takes raw
    // string resource ids for both. BottomPrimaryButton takes resolved text, which is why only
    // that branch calls stringResource. Both branches use the same padding, so the bar's insets
    // match either way.
    if (hasLearnMoreLink) {
        CanvasTwoButtonBottomBar(
            modifier = modifier
                .padding(horizontal = RebarTheme.spacing.default)
                .padding(vertical = RebarTheme.spacing.plusHalf),
            primaryButtonText = R.string.transaction_info_fee_pass_through_learn_more_ok,
            primaryButtonClicked = primaryButtonClicked,
            secondaryButtonText = R.string.transaction_info_fee_pass_through_learn_more_processing_fees,
            secondaryButtonClicked = secondaryButtonClicked
        )
    } else {
        BottomPrimaryButton(
            modifier = modifier
                .padding(horizontal = RebarTheme.spacing.default)
                .padding(vertical = RebarTheme.spacing.plusHalf),
            text = stringResource(R.string.transaction_info_fee_pass_through_learn_more_ok),
            onClick = primaryButtonClicked
        )
    }
}
