/*
 * Builds a three-step explanation screen inside the shared CCP canvas frame. The public composable
 * hands the view model to the frame and wires its click handlers into a private Scaffold. That
 * Scaffold stacks a scrollable body above a fixed continue button. The body shows a pictogram, a
 * heading and three numbered rows, and the second and third rows carry links that call back into
 * the view model.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.howitworks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.component.RowIconTitleSubtitleLink
import com.evmemex.ftu.component.RowTitleSubtitleWithIcon
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.ccp.ftu.FtuI2gCcpCanvasFrame

@Composable
fun FtuCcpHowItWorksScreen(viewModel: FtuCcpHowItWorksViewModel, onNext: () -> Unit) {
    // The frame receives onNext, and the close icon gets the same callback, so closing and
    // finishing the frame lead to the same place.
    FtuI2gCcpCanvasFrame(
        viewModel = viewModel,
        canvasContent = {
            FtuCcpHowItWorksCanvas(
                onContinueClicked = viewModel::onPrimaryClicked,
                onLearnMoreFeesClicked = viewModel::onPayoutInfoClicked,
                onTransactionFeesInfoClicked = viewModel::onTransactionFeesInfoClicked,
                onClose = onNext
            )
        },
        onNext = onNext
    )
}

@Composable
private fun FtuCcpHowItWorksCanvas(
    onContinueClicked: () -> Unit,
    onLearnMoreFeesClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold itself takes a fresh Modifier; the caller's modifier is applied separately to
    // the top bar and to the content column.
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        // The bar has zero elevation and the page background color, so it blends
                        // into the page and only this icon, tinted with the primary action color,
                        // stands out.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            tint = RebarTheme.colors.primaryActionColor,
                            contentDescription = stringResource(R.string.common_accessibility_close)
                        )
                    }
                },
                backgroundColor = RebarTheme.colors.primaryBackgroundColor,
                elevation = RebarTheme.spacing.none,
                modifier = modifier.systemBarsPadding()
            )
        }
    ) {
        // The Divider sits outside the padded column, so the Scaffold's inner padding does not
        // apply to it.
        Divider()
        // `it` is the Scaffold's PaddingValues, which keeps the column clear of the top bar.
        Column(modifier = modifier.padding(it)) {
            // weight(1f) gives the scroll container a bounded height equal to whatever the button
            // leaves free. Only the body scrolls, and the button stays pinned below it.
            val scrollableModifier = Modifier
                .weight(1f)
                .padding(horizontal = RebarTheme.spacing.plusHalf)
                .verticalScroll(rememberScrollState())

            FtpCcpHowItWorksContent(
                onLearnMoreFeesClicked = onLearnMoreFeesClicked,
                onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
                modifier = scrollableModifier
            )

            // The button is outside the scroll area, so it is always visible; its click goes to
            // viewModel.onPrimaryClicked.
            BottomPrimaryButton(
                text = stringResource(id = R.string.ftu_continue_label),
                onClick = onContinueClicked,
                modifier = Modifier
                    .padding(RebarTheme.spacing.default),
            )
        }
    }
}

@Composable
private fun FtpCcpHowItWorksContent(
    onLearnMoreFeesClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The pictogram and bullet drawables come from the com.evmemex.jobs.R class, while the
        // strings use the app's R. A null contentDescription marks the image as decorative for
        // accessibility services.
        Image(
            painter = painterResource(id = com.evmemex.jobs.R.drawable.ic_pictogram_how_it_works),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = RebarTheme.spacing.double
                )
                .align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(R.string.how_it_works_ccp_title),
            style = RebarTheme.typography.headline5,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(vertical = RebarTheme.spacing.double)
                .align(Alignment.CenterHorizontally)
        )

        // The first step has no link, so it uses the plain row with explicit title and subtitle
        // styles and full width. Steps two and three use the link variant.
        RowTitleSubtitleWithIcon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.default),
            iconId = com.evmemex.jobs.R.drawable.ic_bullet_number_one,
            iconTint = RebarTheme.colors.regularIconColor,
            title = stringResource(R.string.how_it_works_ccp_item_title_1),
            subtitle = stringResource(R.string.how_it_works_ccp_item_subtitle_1),
            titleStyle = RebarTheme.typography.subtitle1Bold,
            subtitleStyle = RebarTheme.typography.body1,
            spacing = RebarTheme.spacing.half,
        )

        // Tapping this link calls onLearnMoreFeesClicked, which is viewModel.onPayoutInfoClicked.
        RowIconTitleSubtitleLink(
            modifier = Modifier
                .padding(bottom = RebarTheme.spacing.plusHalf),
            iconId = com.evmemex.jobs.R.drawable.ic_bullet_number_two,
            iconTint = RebarTheme.colors.regularIconColor,
            title = stringResource(R.string.how_it_works_ccp_item_title_2),
            subtitle = stringResource(R.string.how_it_works_ccp_item_subtitle_2),
            linkText = stringResource(R.string.how_it_works_ccp_payout_limit_process_times),
            linkAction = onLearnMoreFeesClicked,
        )

        // No modifier is passed, so this row uses the component's default. Its link calls
        // viewModel.onTransactionFeesInfoClicked.
        RowIconTitleSubtitleLink(
            iconId = com.evmemex.jobs.R.drawable.ic_bullet_number_three,
            iconTint = RebarTheme.colors.regularIconColor,
            title = stringResource(R.string.how_it_works_ccp_item_title_3),
            subtitle = stringResource(R.string.how_it_works_ccp_item_subtitle_3),
            linkText = stringResource(R.string.how_it_works_ccp_transaction_fees),
            linkAction = onTransactionFeesInfoClicked,
        )
    }
}
