/*
 * Shows a full-screen loading view that pairs a circular progress indicator with a caption or any
 * composable, on the theme's primary background. The text overload wraps its message in a centred
 * headline Text and hands it to the content overload. That overload picks which slot of
 * ProgressContent holds the indicator and registers a back handler.
 */
package com.evmemex.compose.common.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.common.R
import com.evmemex.compose.ui.RebarTheme

/**
 * The default caption is read from string resources during composition, so callers can leave it
 * out or pass their own text.
 */
@Composable
fun ProgressScreen(
    message: String = stringResource(R.string.loading_dot_dot_dot),
    contentBelowProgress: Boolean = true,
    preventBack: Boolean = true
) {
    ProgressScreen(
        content = {
            Text(
                text = message,
                textAlign = TextAlign.Center,
                style = RebarTheme.typography.headline6
            )
        },
        contentBelowProgress = contentBelowProgress,
        preventBack = preventBack
    )
}
/**
 * With preventBack true the empty BackHandler consumes each back press, so the user cannot leave
 * while loading; false disables it and leaves back presses to any other handler.
 */
@Composable
fun ProgressScreen(
    content: @Composable () -> Unit,
    contentBelowProgress: Boolean = true,
    preventBack: Boolean = true,
) {
    // The indicator takes one half of the height and the content the other, so both stay beside
    // the centre whichever side is chosen.
    if (contentBelowProgress) {
        ProgressContent(
            topContent = { CircularProgressIndicator(color = RebarTheme.colors.brandSupportColor) },
            bottomContent = { content() }
        )
    } else {
        ProgressContent(
            topContent = { content() },
            bottomContent = { CircularProgressIndicator(color = RebarTheme.colors.brandSupportColor) }
        )
    }

    // Swallows back presses while enabled
    BackHandler(preventBack) {

    }
}
/**
 * Both slots default to empty, so either can be left out and its half of the screen stays blank.
 */
@Composable
private fun ProgressContent(
    topContent: @Composable BoxScope.() -> Unit = {},
    bottomContent: @Composable BoxScope.() -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // BottomCenter pushes the top item down to the midline, stopped short of it by the default
        // spacing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(bottom = RebarTheme.spacing.default)
            ,
            contentAlignment = Alignment.BottomCenter
        ) {
            topContent()
        }
        // This box mirrors the top one: TopCenter keeps the bottom item just under the midline, so
        // the gap between the two items is twice the default spacing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = RebarTheme.spacing.default)
            ,
            contentAlignment = Alignment.TopCenter
        ) {
            bottomContent()
        }
    }
}
