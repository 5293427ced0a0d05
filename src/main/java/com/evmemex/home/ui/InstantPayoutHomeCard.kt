/*
 * Renders a home-screen card with an instant payout amount, a title row with a help icon, an
 * optional action button and an optional last-updated line. InstantPayoutHomeCard reads
 * InstantPayoutHomeCardUiData and passes plain values and both click lambdas down to
 * CardInfoSection, which stacks CardInfoTopRow above CardInfoBottomRow inside a bordered box. None
 * of these composables keeps state of its own: what they show changes only when a new data value
 * arrives on recomposition, and clicks go straight back to the caller.
 */
package com.evmemex.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.common.buttons.PrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarDimens
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.compose.ui.rebarShapes
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.ui.rebarTypography
import com.evmemex.home.instantpayout.InstantPayoutHomeCardUiData
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR

/**
 * The caller's modifier is applied to the outer Card only; every inner layout starts from a fresh
 * Modifier.
 */
@Composable
fun InstantPayoutHomeCard(
    modifier: Modifier = Modifier,
    data: InstantPayoutHomeCardUiData,
    onPrimaryClick: () -> Unit,
    onQuestionIconClick: () -> Unit,
) {
    // The whole card is composed inside RebarTheme, and the spacing, colours, shapes and
    // dimensions below are read from RebarTheme or the rebar accessors.
    RebarTheme {
        // Padding comes before background in the chain, so the background covers only the area
        // inside the outer padding and not the margin around it.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(RebarTheme.spacing.default)
                .background(rebarSemanticColors.primaryBackgroundColor),
            elevation = RebarTheme.dimens.cardElevation,
        ) {
            // The bottom inset is threeQuarter rather than default, so the card's content sits
            // slightly closer to the bottom edge than to the top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = rebarSpacing.default)
                    .padding(top = rebarSpacing.default, bottom = rebarSpacing.threeQuarter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val availableAmountText = data.availableAmountText
                val getItNowEnabled = data.isGetItNowEnabled
                CardInfoSection(
                    instantPayoutAmount = availableAmountText,
                    isGetItNowEnabled = getItNowEnabled,
                    onPrimaryClick = onPrimaryClick,
                    onQuestionIconClick = onQuestionIconClick
                )
                val lastUpdatedText = data.lastUpdatedText
                // With a timestamp, the Column ends with a threeQuarter gap and then the text;
                // without one, it ends with only a quarter-spacing Spacer, so the bordered section
                // never touches the bottom padding directly.
                if (lastUpdatedText != null) {
                    LastUpdatedTimeStamp(
                        text = lastUpdatedText,
                        modifier = Modifier.padding(top = rebarSpacing.threeQuarter)
                    )
                } else {
                    Spacer(modifier = Modifier.height(rebarSpacing.quarter))
                }
            }
        }
    }
}

@Composable
private fun CardInfoBottomRow(
    moneyText: String,
    isGetItNowEnabled: Boolean,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween together with the weighted Text pushes the button to the end of the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the button be measured first, and the amount gets whatever width is
        // left, so a long amount wraps instead of pushing the button out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = moneyText,
            style = rebarTypography.headline5.copy(
                color = rebarSemanticColors.primaryVariantColor,
                textAlign = TextAlign.Start
            )
        )
        // When the flag is false, the button is left out entirely rather than shown disabled, and
        // the amount spans the full row.
        if (isGetItNowEnabled) {
            PrimaryButton(
                text = stringResource(R.string.instant_payout_home_card_primary),
                onClick = onPrimaryClick
            )
        }
    }
}

@Composable
private fun CardInfoSection(
    instantPayoutAmount: String,
    isGetItNowEnabled: Boolean,
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onQuestionIconClick: () -> Unit,
) {
    // The border is applied before the padding, so it is drawn around the half-spacing inset.
    // spacedBy puts one default gap between the top row and the bottom row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = rebarDimens.dividerThickness,
                color = rebarSemanticColors.regularDividerColor,
                shape = rebarShapes.medium.copy(CornerSize(rebarSpacing.half))
            )
            .padding(rebarSpacing.half),
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.default),
        horizontalAlignment = Alignment.Start
    ) {
        CardInfoTopRow(
            modifier = Modifier.padding(start = rebarSpacing.quarter),
            onQuestionIconClick = onQuestionIconClick
        )
        // The quarter start padding here matches the top row's start padding, so the icon and the
        // amount begin at the same inset.
        CardInfoBottomRow(
            moneyText = instantPayoutAmount,
            isGetItNowEnabled = isGetItNowEnabled,
            onPrimaryClick = onPrimaryClick,
            modifier = Modifier.padding(
                start = rebarSpacing.quarter, end = rebarSpacing.quarter, bottom = rebarSpacing.quarter
            )
        )
    }
}

@Composable
private fun CardInfoTopRow(
    modifier: Modifier = Modifier,
    onQuestionIconClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(rebarSpacing.half),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = JobsR.drawable.ic_instant_payout),
            contentDescription = null
        )
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.instant_payout_home_card_title),
            style = RebarTheme.typography.body2.copy(
                color = RebarTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Start
            ),
        )
        // clickable comes before padding, so the tap area includes the quarter-spacing ring around
        // the question icon, not just the icon itself.
        Image(
            modifier = Modifier
                .clickable { onQuestionIconClick() }
                .padding(rebarSpacing.quarter),
            painter = painterResource(id = JobsR.drawable.ic_question_mark),
            contentDescription = null
        )
    }
}

@Composable
private fun LastUpdatedTimeStamp(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Arrangement.End places the timestamp at the end edge of the full-width row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, style = RebarTheme.typography.overline)
    }
}
