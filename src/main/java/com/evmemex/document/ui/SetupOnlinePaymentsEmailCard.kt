/*
 * Shows a themed card that invites the user to set up online payments. It has a notification icon,
 * a title, a short explanation and an action button. Tapping the button only calls the caller's
 * onClick lambda, and the card keeps no state of its own. All spacing, shapes, colors and type
 * styles come from RebarTheme, which wraps the whole body.
 */
package com.evmemex.document.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.evmemex.Locales
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.invoice2goplus.R

/**
 * onClick is passed straight to the button and is invoked once per tap, with no arguments.
 */
@Composable
fun SetupOnlinePaymentsEmailCard(
    onClick: () -> Unit
) = RebarTheme {
    // The card is inset by half spacing on all four sides.
    Card(
        modifier = Modifier.padding(
            top = RebarTheme.spacing.half,
            bottom = RebarTheme.spacing.half,
            start = RebarTheme.spacing.half,
            end = RebarTheme.spacing.half),
        shape = RoundedCornerShape(RebarTheme.dimens.cardRadiusDouble),
        elevation = RebarTheme.dimens.cardElevation) {
        // Top alignment keeps the icon level with the title when the body text wraps onto several
        // lines.
        Row(
            modifier = Modifier.padding(RebarTheme.spacing.default),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The drawable comes from the com.evmemex.jobs R class. The content description reuses
            // the title string.
            Image(
                painter = painterResource(id = com.evmemex.jobs.R.drawable.ic_notifications_none_black_24dp),
                contentDescription = stringResource(id = R.string.setup_online_payments_card_title),
                modifier = Modifier.padding(end = RebarTheme.spacing.default))
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top) {
                Text(
                    text = stringResource(id = R.string.setup_online_payments_card_title),
                    style = RebarTheme.typography.subtitle1.copy(
                        color = RebarTheme.colors.primaryTextColor,
                        fontWeight = FontWeight.Medium)
                )
                // A quarter spacing separates the body text from the title above it.
                Text(
                    text = stringResource(id = R.string.setup_online_payments_card_content),
                    modifier = Modifier.padding(top = RebarTheme.spacing.quarter),
                    style = RebarTheme.typography.body1.copy(
                        color = RebarTheme.colors.secondaryTextColor)
                )
                // Only the default top and bottom padding are kept, so start and end padding are
                // zero. This lines the button label up with the left edge of the text above.
                TextButton(
                    onClick = onClick,
                    contentPadding = PaddingValues(
                        top = ButtonDefaults.ContentPadding.calculateTopPadding(),
                        bottom = ButtonDefaults.ContentPadding.calculateBottomPadding()
                    )) {
                    // The label is uppercased with Locales.app rather than the JVM default locale.
                    Text(
                        text = stringResource(id = R.string.setup_online_payments_card_action).uppercase(Locales.app),
                        style = RebarTheme.typography.button.copy(
                            color = RebarTheme.colors.primaryActionColor
                        )
                    )
                }
            }
        }
    }
}
