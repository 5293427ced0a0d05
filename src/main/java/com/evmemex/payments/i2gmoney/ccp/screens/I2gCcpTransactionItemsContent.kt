/*
 * Shows a card's transactions as one scrolling list: an optional banner, an optional limits entry,
 * then, for each date, a section label followed by that date's transactions. The rows are existing
 * Android views hosted through AndroidView. The list's scroll state is watched, and reaching the
 * last item calls the caller's load-next callback to fetch another page. Clicks go back through
 * the callbacks passed in.
 */
package com.evmemex.payments.i2gmoney.ccp.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evmemex.Locales
import com.evmemex.formatShort
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpBanner
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.widgets.payments.PaymentTransactionCell
import com.evmemex.rebar.ui.widgets.payments.PaymentTransactionData
import kotlinx.coroutines.flow.filter
import java.util.Date

@Composable
fun I2gCcpTransactionItemsContent(
    modifier: Modifier = Modifier,
    banner: I2gCcpBanner?,
    isLimitsAccessible: Boolean,
    groupedTransactions: Map<Date, List<I2gCcpTransaction>>,
    onBannerClicked: (banner: I2gCcpBanner) -> Unit,
    onLimitsClicked: () -> Unit,
    onTransactionClicked: (transaction: I2gCcpTransaction) -> Unit,
    onLoadNextTransactions: () -> Unit,
) {
    // The derived check and the LazyColumn share this one state object, so the check reads the
    // same layout the column produced.
    val state = rememberLazyListState()
    // True once the last item of the list has become visible
    val needLoadNext by remember {
        derivedStateOf {
            val itemsCount = state.layoutInfo.totalItemsCount
            val lastIndex = itemsCount - 1
            // For example, with 12 items the last index is 11, and if items 7 to 11 are visible
            // the check is true. With no layout yet, both values fall back so that 0 >= -1, which
            // is why the non-empty test is needed.
            val lastVisibleIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            groupedTransactions.isNotEmpty() && lastVisibleIndex >= lastIndex
        }
    }
    // Keyed on Unit, so the collector starts once and survives recomposition. snapshotFlow emits
    // only when the value changes, so each false-to-true change sends one load request.
    LaunchedEffect(Unit) {
        snapshotFlow { needLoadNext }
            .filter { it }
            .collect { onLoadNextTransactions() }
    }
    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        // The banner and limits rows count toward totalItemsCount, so the end-of-list check
        // includes them.
        if (banner != null) {
            item {
                I2gCcpBannerItem(
                    modifier = Modifier.fillMaxWidth(),
                    banner = banner,
                    onBannerClicked = onBannerClicked,
                )
            }
        }
        if (isLimitsAccessible) {
            item {
                I2gCcpLimitsItem(
                    modifier = Modifier.fillMaxWidth(),
                    onLimitsClicked = onLimitsClicked,
                )
            }
        }
        // Sections appear in the map's iteration order, and each date adds one header item plus
        // one item per transaction.
        groupedTransactions.forEach { (date, transactions) ->
            item {
                I2gCcpTransactionSection(
                    modifier = Modifier.fillMaxWidth(),
                    date = date.formatShort(locale = Locales.app),
                )
            }
            items(transactions) { transaction ->
                I2gCcpTransactionItem(
                    modifier = Modifier.fillMaxWidth(),
                    transaction = transaction,
                    onTransactionClicked = { onTransactionClicked(transaction) },
                )
            }
        }
    }
}

@Composable
private fun I2gCcpTransactionSection(
    modifier: Modifier = Modifier,
    date: String,
) {
    // The factory builds the label once, and update runs again on recomposition to push the
    // current date text.
    AndroidView(
        modifier = modifier,
        factory = ::StaticSectionLabel,
        update = { it.onData(StaticSectionLabelData(date)) },
    )
}

@Composable
private fun I2gCcpTransactionItem(
    modifier: Modifier = Modifier,
    transaction: I2gCcpTransaction,
    onTransactionClicked: () -> Unit,
) {
    // Both the data and the click listener are set again in update, so a reused view reports the
    // transaction it currently shows.
    AndroidView(
        modifier = modifier,
        factory = ::PaymentTransactionCell,
        update = {
            it.onData(
                PaymentTransactionData(
                    icon = transaction.icon,
                    title = transaction.title,
                    description = transaction.subtitle,
                    amount = transaction.amountText,
                    isAmountHighlighted = transaction.isAmountHighlighted,
                    caution = transaction.cautionText,
                    isCautionHighlighted = transaction.isCautionHighlighted,
                )
            )
            it.setOnClickListener { onTransactionClicked() }
        }
    )
}
