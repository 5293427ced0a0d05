/*
 * Builds a vertically stacked, horizontally centered onboarding cell: a low-emphasis link button,
 * a caption-style legal summary, a bold second title and its summary, with three themed dividers
 * between them. The caller supplies all four strings and the click handler, and the cell keeps no
 * state of its own. The whole layout sits inside RebarTheme, and only the button is wrapped in
 * GeminiTheme. The shared divider composable keeps color and thickness the same for every divider,
 * while each call site sets its own bottom spacing.
 */
package com.evmemex.payments.i2gmoney.banking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.evmemex.compose.ui.RebarTheme
import com.evmemex.gemini.GeminiTheme
import com.evmemex.gemini.pattern.ActionButton
import com.evmemex.gemini.pattern.ActionButtonVariant

@Composable
fun BankingOnboardingListItemCell(
    linkTextTitle: String,
    legalInfoSummary: String,
    secondTitle: String,
    secondSummary: String,
    onLinkTextTitleClicked: () -> Unit,
) {
    RebarTheme {
        // Padding comes before background in the modifier chain, so the outer default spacing
        // stays outside the painted background.
        Column(
            modifier = Modifier
                .padding(RebarTheme.spacing.default)
                .background(RebarTheme.colors.primaryBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BankingOnboardingListItemCellDivider(Modifier.padding(bottom = RebarTheme.spacing.plusHalf))

            GeminiTheme {
                // Enabled is fixed to true, so the button always passes taps to the caller's
                // handler.
                ActionButton(
                    label = linkTextTitle,
                    variant = ActionButtonVariant.LOW_EMPHASIS,
                    enabled = true,
                    onClick = onLinkTextTitleClicked
                )
            }

            // Start and end padding narrow the centered caption, so long legal text wraps inside
            // the cell's edges.
            Text(
                text = legalInfoSummary,
                modifier = Modifier.padding(
                    start = RebarTheme.spacing.plusHalf,
                    end = RebarTheme.spacing.plusHalf,
                    bottom = RebarTheme.spacing.plusHalf,
                ),
                color = RebarTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Center,
                style = RebarTheme.typography.caption,
            )

            BankingOnboardingListItemCellDivider(Modifier.padding(bottom = RebarTheme.spacing.plusHalf))

            Text(
                text = secondTitle,
                modifier = Modifier.padding(bottom = RebarTheme.spacing.quarter),
                fontWeight = FontWeight.Bold,
                style = RebarTheme.typography.body1
            )

            Text(
                text = secondSummary,
                modifier = Modifier.padding(
                    start = RebarTheme.spacing.plusHalf,
                    end = RebarTheme.spacing.plusHalf,
                    bottom = RebarTheme.spacing.plusHalf
                ),
                color = RebarTheme.colors.hintTextColor,
                textAlign = TextAlign.Center,
                style = RebarTheme.typography.body1
            )

            // The last divider uses the smaller oneEighth bottom gap instead of plusHalf, so the
            // cell ends tighter than the gaps between its sections.
            BankingOnboardingListItemCellDivider(Modifier.padding(bottom = RebarTheme.spacing.oneEighth))
        }
    }
}

@Composable
fun BankingOnboardingListItemCellDivider(modifier: Modifier) {
    // The caller's modifier only sets spacing, while color and thickness always come from
    // RebarTheme values.
    Divider(
        modifier = modifier,
        color = RebarTheme.colors.regularDividerColor,
        thickness = RebarTheme.dimens.dividerThickness
    )
}
