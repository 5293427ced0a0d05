package com.evmemex.ftu.pages.setupaccount.welcome

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evmemex.compose.ui.RebarTheme

internal object ComposableSingletonsWelcomeScreenKt {
    /**
     * Each lambda is held once in this object, so every use shares one instance. Lambdas 1 to 3
     * run as lazy-list items.
     */
    var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        WelcomeTitle(Modifier.padding(top = RebarTheme.spacing.half))
    }

    var `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        WelcomeSubtitle()
    }

    var `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        WelcomeStepsColumn(Modifier.fillMaxWidth())
    }

    // Preview content with a no-op click handler
    var `lambda-4`: @Composable () -> Unit = {
        WelcomeScreenContent({})
    }
}
