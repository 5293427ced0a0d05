/*
 * Draws a full-width, top-aligned column holding a lock pictogram, a headline and body text.
 * Registers an always-enabled back handler with an empty callback, so back presses do nothing
 * while this composable is shown.
 */
package com.evmemex.onboarding.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evmemex.StringInfo
import com.evmemex.compose.ui.RebarTheme

@Composable
fun AccessRestricted(modifier: Modifier = Modifier) {
    // systemBarsPadding is applied first, so the 50dp horizontal padding is added inside the
    // system bar insets.
    Column(
        modifier = modifier
            .systemBarsPadding()
            .fillMaxWidth()
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The drawable comes from a different module's R class than the strings below, and gets
        // the theme's default spacing on all sides.
        Image(
            painter = painterResource(id = com.evmemex.jobs.R.drawable.ic_pictogram_lock),
            contentDescription = "",
            modifier = Modifier.padding(RebarTheme.spacing.default),
        )
        // Centered alignment keeps wrapped lines centered between the 50dp margins, and the text
        // is resolved through StringInfo.
        Text(
            text = StringInfo(com.evmemex.invoice2goplus.R.string.access_restricted_headline).toString(),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline6,
        )
        Text(
            text = StringInfo(com.evmemex.invoice2goplus.R.string.access_restricted_body).toString(),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.body1,
        )
    }

    // Swallow back presses so the user cannot leave this screen
    BackHandler(enabled = true) {
        // no-op
    }
}
