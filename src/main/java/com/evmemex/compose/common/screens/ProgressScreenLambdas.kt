package com.evmemex.compose.common.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmemex.compose.ui.RebarTheme

object ProgressScreenLambdas {

    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(
            color = RebarTheme.colors.brandSupportColor
        )
    }

    /**
     * Same as lambda-1: a spinner tinted with the brand support color.
     */
    internal val `lambda-2`: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(
            color = RebarTheme.colors.brandSupportColor
        )
    }

    // Empty box content
    internal val `lambda-3`: @Composable BoxScope.() -> Unit = {
    }

    // Empty box content
    internal val `lambda-4`: @Composable BoxScope.() -> Unit = {
    }

    internal val loadingScreen: @Composable () -> Unit = {
        ProgressScreen(message = "Loading...")
    }

    /**
     * Same message as loadingScreen but with showFullScreen off, to show the non-full-screen layout.
     */
    internal val loadingScreenNotFullScreen: @Composable () -> Unit = {
        ProgressScreen(message = "Loading...", contentBelowProgress = false)
    }

    /**
     * Two texts with a 50dp full-width bar between them, giving the message content visible height
     * and layout.
     */
    internal val twoTextsContent: @Composable () -> Unit = {
        Column {
            Text("Text1")
            Box(
                modifier = Modifier
                    .background(RebarTheme.colors.primaryActionColor)
                    .height(50.dp)
                    .fillMaxWidth()
            )
            Text("Text2")
        }
    }

    /**
     * Passes the composable from twoTextsContent as the message rather than a string, so the full-screen
     * layout is shown with multi-line custom content.
     */
    internal val customContentScreen: @Composable () -> Unit = {
        ProgressScreen(content = ProgressScreenLambdas.twoTextsContent, contentBelowProgress = true)
    }
}
