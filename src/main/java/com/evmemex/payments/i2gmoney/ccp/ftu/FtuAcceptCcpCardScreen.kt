/*
 * Builds the first-time-use screen for taking card payments: card brand logos, a title with three
 * benefit rows, two secondary buttons and a description, plus a continue button fixed below.
 * FtuAcceptCcpCardScreen hands this content to FtuI2gCcpCanvasFrame along with the view model and
 * onNext, and routes the three clicks to view model methods. The private composables only lay out
 * resources and pass on the callbacks they receive. The only state they hold is the remembered
 * scroll position.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.component.RowTitleSubtitle
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR

@Composable
fun FtuAcceptCcpCardScreen(
    viewModel: FtuI2gCcpViewModel,
    onNext: () -> Unit
) {
    // The content goes in as a lambda, so the frame composes it. onNext is given to the frame, not
    // the canvas, and the canvas's continue button calls onPrimaryClicked.
    FtuI2gCcpCanvasFrame(viewModel, {
        FtuCcpCardCanvas(
            onContinueClicked = viewModel::onPrimaryClicked,
            onLearnMoreFeesClicked = viewModel::onTransactionFeesInfoClicked,
            onHowItWorksClicked = viewModel::onHowItWorksClicked)
    }, onNext)
}

@Composable
private fun FtuCcpCardCanvas(
    onContinueClicked: () -> Unit,
    onLearnMoreFeesClicked: () -> Unit,
    onHowItWorksClicked: () -> Unit,
    modifier: Modifier = Modifier) {
    // This outer column fills the screen, paints the theme background and splits its height
    // between the scrolling content and the button.
    Column(
        modifier = modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .fillMaxSize()
    ) {
        // weight(1f) gives this column whatever height the bottom button leaves, and
        // verticalScroll lets longer content scroll inside it. The caller's modifier parameter
        // decorates this column too.
        Column(
            modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())) {
            // Call order sets the top-to-bottom order: logos, then benefits, then buttons.
            CardIcons()
            CardPayBenefitTable()
            CardPaymentButtons(onLearnMoreFeesClicked, onHowItWorksClicked)
        }
        // Because it sits outside the scrolling column, this button stays below the scrolled
        // content.
        BottomPrimaryButton(
            text = stringResource(id = R.string.ftu_continue_label),
            onClick = onContinueClicked, modifier = Modifier.padding(RebarTheme.spacing.default)
        )
    }
}

@Composable
private fun CardPayBenefitTable(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = RebarTheme.spacing.default)
    ) {
        // Arguments are positional: title, then a modifier adding quarter-spacing vertical
        // padding, then the subtitle.
        ScreenTitleSubtitle(
            stringResource(id = R.string.get_paid_by_card_title),
            Modifier.padding(vertical = RebarTheme.spacing.quarter),
            stringResource(id = R.string.get_paid_by_card_i2gccp_subtitle)
        )
        // Each row pairs a drawable from the jobs resources with a title and subtitle string,
        // using the shared row layout.
        CardPayBenefitItem(
            JobsR.drawable.ic_credit_card,
            stringResource(id = R.string.get_paid_by_card_item_title_1),
            stringResource(id = R.string.get_paid_by_card_item_subtitle_1))
        CardPayBenefitItem(
            JobsR.drawable.ic_circle_check_outline,
            stringResource(id = R.string.get_paid_by_card_item_i2gccp_title_2),
            stringResource(id = R.string.get_paid_by_card_item_i2gccp_subtitle_2))
        CardPayBenefitItem(
            JobsR.drawable.ic_send_outline,
            stringResource(id = R.string.get_paid_by_card_item_i2gccp_title_3),
            stringResource(id = R.string.get_paid_by_card_item_i2gccp_subtitle_3))
    }
}


@Composable
private fun CardPaymentButtons(
    onLearnMoreFeesClicked: () -> Unit,
    onHowItWorksClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = RebarTheme.spacing.default)
    ) {
        // Only the fees button gets bottom padding, which separates both buttons from the divider
        // below.
        SecondaryButton(
            stringResource(id = R.string.get_paid_by_card_learn_how_it_works),
            onHowItWorksClicked
        )
        SecondaryButton(
            stringResource(id = R.string.get_paid_by_card_learn_more_about_fees),
            onLearnMoreFeesClicked,
            Modifier.padding(bottom = RebarTheme.spacing.default)
        )
        Divider()
        // Half spacing above keeps the overline-styled description off the divider.
        Text(
            text = stringResource(id = R.string.get_paid_by_card_i2g_money_description),
            style = RebarTheme.typography.overline,
            modifier = Modifier
                .padding(top = RebarTheme.spacing.half)
        )
    }
}

@Composable
private fun CardIcons(
    modifier: Modifier = Modifier
) {
    // The row is a fixed 120dp tall. Each icon has weight(1f), so after horizontal padding each
    // logo gets a third of the width. tint Color.Unspecified keeps the logos' own colours.
    Row(
        modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(horizontal = RebarTheme.spacing.default),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = JobsR.drawable.ic_logo_mastercard_34_24),
            contentDescription = "mastercard",
            tint = Color.Unspecified,
            modifier = Modifier
                .weight(1f)
                .height(70.dp)
        )
        Icon(
            painter = painterResource(id = JobsR.drawable.ic_logo_visa_34_24),
            contentDescription = "visa",
            tint = Color.Unspecified,
            modifier = Modifier
                .weight(1f)
                .height(70.dp)
        )
        // Unlike the other two logos, this one has no 70dp height, so its height comes from the
        // drawable, bounded by the row.
        Icon(
            painter = painterResource(id = JobsR.drawable.ic_logo_amex_no_bg),
            contentDescription = "amex",
            tint = Color.Unspecified,
            modifier = Modifier
                .weight(1f)
        )
    }
}

/**
 * Draws one benefit row: an icon tinted with the primary action colour beside a title and
 * subtitle, centred vertically. The icon has a null content description because the text beside it
 * carries the meaning. The default start spacing puts a gap between icon and text, and
 * three-quarter vertical padding spaces the rows.
 */
@Composable
fun CardPayBenefitItem(
    @DrawableRes iconId: Int, title: String, subTitle: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            tint = RebarTheme.colors.primaryActionColor
        )

        RowTitleSubtitle(
            title = title,
            Modifier
                .padding(vertical = RebarTheme.spacing.threeQuarter)
                .padding(start = RebarTheme.spacing.default),
            subtitle = subTitle
        )
    }
}
