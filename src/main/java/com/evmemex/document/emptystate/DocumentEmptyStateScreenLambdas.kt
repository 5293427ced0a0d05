/*
 * Holds two composable lambdas for the document empty-state screen as fields of an object, so each
 * is built once and reused. One is the add icon of the create-invoice button, labelled for
 * accessibility. The other is the pull-to-refresh indicator.
 */
package com.evmemex.document.emptystate

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.invoice2goplus.R

/**
 * Both fields are internal vars, so reassigning one changes what every caller renders.
 */
object DocumentEmptyStateScreenLambdas {
    // Icon of the "create new invoice" button.
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Add,
            stringResource(id = R.string.home_create_new_invoice),
        )
    }

    // Pull-to-refresh indicator in the theme's border color.
    internal var `lambda-2`: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
        SwipeRefreshIndicator(
            state = state,
            refreshTriggerDistance = trigger,
            contentColor = RebarTheme.colors.selectedBorderColor,
        )
    }
}
