/*
 * Shows an empty transaction screen as a top-aligned column. It holds an optional banner row, an
 * optional limits row, and then a view-based empty-state widget that fills the remaining height.
 * Clicks are passed to the caller's callbacks, and this code keeps no state of its own.
 */
package com.evmemex.payments.i2gmoney.ccp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evmemex.StringInfo
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpBanner
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyEmptyState
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyEmptyStateData

@Composable
fun I2gCcpTransactionEmptyContent(
    modifier: Modifier = Modifier,
    banner: I2gCcpBanner?,
    isLimitsAccessible: Boolean,
    onBannerClicked: (banner: I2gCcpBanner) -> Unit,
    onLimitsClicked: () -> Unit

) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner row appears only when a banner is given, and the same banner is handed back
        // on click.
        if (banner != null) {
            I2gCcpBannerItem(
                modifier = Modifier.fillMaxWidth(),
                banner = banner,
                onBannerClicked = onBannerClicked
            )
        }

        if (isLimitsAccessible) {
            I2gCcpLimitsItem(
                modifier = Modifier.fillMaxWidth(),
                onLimitsClicked = onLimitsClicked
            )
        }

        // weight(1f) makes the empty state take whatever column height the optional rows leave, so
        // it grows when either row is absent.
        I2gCcpTransactionEmpty(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

@Composable
private fun I2gCcpTransactionEmpty(
    modifier: Modifier = Modifier,
) {
    // The factory builds the widget once, and update then pushes fixed pictogram and description
    // resources through onData.
    AndroidView(
        modifier = modifier,
        factory = { context -> I2gMoneyEmptyState(context) },
        update = {
            it.onData(
                I2gMoneyEmptyStateData(
                    image = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_pictogram_getgo_ccp),
                    description = StringInfo(com.evmemex.invoice2goplus.R.string.ccp_empty_transaction_description)
                )
            )
        }
    )
}
