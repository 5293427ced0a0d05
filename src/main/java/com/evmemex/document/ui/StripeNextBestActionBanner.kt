/*
 * Renders a banner row with a pictogram on the left and, beside it, a title, a body message and an
 * uppercase call-to-action text. The bucket's messageLevel selects both the pictogram and the body
 * string. A MEDIUM body is formatted with the bucket's dateText, and a HARD body with its
 * remaining days. Only the call-to-action responds to taps, and it hands the same bucket back
 * through onClick.
 */
package com.evmemex.document.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evmemex.Locales
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket.MessageLevel
import com.evmemex.gemini.GeminiTheme
import com.evmemex.jobs.R
import com.evmemex.invoice2goplus.R as EvmemexPlusR

/**
 * onClick receives the bucket that was passed in, so the caller can branch on its level without
 * capturing it separately.
 */
@Composable
fun StripeNextBestActionBanner(
    modifier: Modifier = Modifier,
    decommissionBucket: StripeDecommissionBucket,
    onClick: (StripeDecommissionBucket) -> Unit
) {
    RebarTheme {
        GeminiTheme {
            Row(
                modifier = modifier.background(RebarTheme.colors.reversedBackgroundColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Neither this when nor the one below has an else branch, so MEDIUM and HARD must
                // cover every MessageLevel; adding a new level will fail to compile here until
                // both branches are extended.
                val resId = when (decommissionBucket.messageLevel) {
                    MessageLevel.MEDIUM -> R.drawable.ic_pictogram_progression_medium
                    MessageLevel.HARD -> R.drawable.ic_pictogram_progression_hard
                }
                // A null contentDescription makes accessibility services skip the pictogram, so
                // the text beside it carries the whole message.
                Image(
                    painter = painterResource(
                        resId
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = RebarTheme.spacing.default)
                        .padding(vertical = RebarTheme.spacing.plusHalf)
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The top padding of plusHalf matches the pictogram's vertical padding, so in
                    // this Top-aligned row the title starts level with the image.
                    Text(
                        text = stringResource(EvmemexPlusR.string.next_best_action_banner_title),
                        modifier = Modifier.padding(
                            start = RebarTheme.spacing.default,
                            top = RebarTheme.spacing.plusHalf,
                            end = RebarTheme.spacing.default
                        ),
                        color = RebarTheme.colors.reversedTextColor,
                        style = RebarTheme.typography.body2
                    )

                    // Only one format argument is passed per level: a MEDIUM bucket shows its
                    // dateText and a HARD bucket shows the number of remaining days.
                    val message: String = when (decommissionBucket.messageLevel) {
                        MessageLevel.MEDIUM -> stringResource(
                            EvmemexPlusR.string.next_best_action_banner_body_medium,
                            decommissionBucket.dateText
                        )

                        MessageLevel.HARD -> stringResource(
                            EvmemexPlusR.string.next_best_action_banner_body_hard,
                            decommissionBucket.getRemainingDays()
                        )
                    }

                    // No vertical padding is applied, so the body sits directly under the title,
                    // while the matching start and end padding keeps its left edge aligned with
                    // the title.
                    Text(
                        text = message,
                        modifier = Modifier.padding(
                            start = RebarTheme.spacing.default,
                            end = RebarTheme.spacing.default
                        ),
                        color = RebarTheme.colors.reversedTextColor,
                        style = RebarTheme.typography.subtitle1
                    )

                    // Uppercasing with Locales.app instead of the device default keeps
                    // locale-sensitive letters consistent with the app language. The outer padding
                    // sits outside the clickable area, and the inner padding lies inside it, which
                    // enlarges the touch target and ripple around the text.
                    Text(
                        text = stringResource(EvmemexPlusR.string.next_best_action_banner_cta).uppercase(Locales.app),
                        modifier = Modifier
                            .padding(
                                start = RebarTheme.spacing.half,
                                top = RebarTheme.spacing.half,
                                end = RebarTheme.spacing.half,
                                bottom = RebarTheme.spacing.plusHalf,
                            )
                            .clickable { onClick(decommissionBucket) }
                            .padding(
                                start = RebarTheme.spacing.half,
                                top = RebarTheme.spacing.half,
                                end = RebarTheme.spacing.half,
                                bottom = RebarTheme.spacing.half,
                            ),
                        color = RebarTheme.colors.reversedTextColor,
                        style = RebarTheme.typography.button
                    )
                }
            }
        }
    }
}
