package com.evmemex.ftu.pages.setupaccount.welcome

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evmemex.compose.ui.RebarTheme

internal object WelcomeScreenLambdas {
    /**
     * Each lambda is held once in this object, so every use shares one instance. The first three
     * run as lazy-list items.
     */
    var welcomeTitleItem: @Composable LazyItemScope.() -> Unit = {
        WelcomeTitle(Modifier.padding(top = RebarTheme.spacing.half))
    }

    var welcomeSubtitleItem: @Composable LazyItemScope.() -> Unit = {
        WelcomeSubtitle()
    }

    var welcomeStepsItem: @Composable LazyItemScope.() -> Unit = {
        WelcomeStepsColumn(Modifier.fillMaxWidth())
    }

    // Preview content with a no-op click handler
    var welcomeScreenPreview: @Composable () -> Unit = {
        WelcomeScreenContent({})
    }
}
