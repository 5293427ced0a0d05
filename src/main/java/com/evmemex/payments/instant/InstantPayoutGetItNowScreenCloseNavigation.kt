/*
 * Shows the shared close navigation icon and passes its clicks to the caller's handler.
 */
package com.evmemex.payments.instant

import androidx.compose.runtime.Composable
import com.evmemex.compose.common.appbars.CloseNavigationIcon

@Composable
internal fun InstantPayoutGetItNowScreenCloseNavigation(onCloseClick: () -> Unit) {
    CloseNavigationIcon(onClick = onCloseClick)
}
