/*
 * Renders the bank statements settings screen in Compose from a view model's state flow.
 * BankStatementsScreen collects the view model's state, ties screen tracking to resume events, and
 * hands the state and callbacks to BankStatementsContent, which picks one composable per ViewState
 * case. Every case is wrapped in BankStatementsScaffold, which places a back-only top bar either
 * in the Scaffold's top bar slot or drawn over the content. Only the Content case draws anything
 * besides the top bar: a header followed by one clickable row per statement.
 */
package com.evmemex.settings.bankstatements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.invoice2goplus.R
import com.evmemex.compose.common.appbars.BackNavigationIcon
import com.evmemex.compose.common.appbars.TopAppBar
import com.evmemex.compose.common.cells.StaticSectionLabel
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.settings.bankstatements.BankStatementsViewModel.ViewState

@Composable
internal fun BankStatementsScreen(model: BankStatementsViewModel = viewModel()) {
    // trackScreen is passed as the onResume handler, so tracking follows resume events rather than
    // the first composition.
    LifecycleEventsHelper(lifecycleOwner = LocalLifecycleOwner.current, onResume = model::trackScreen)
    // Reading collectAsState().value during composition makes each newly emitted state recompose
    // this call into the matching branch below.
    BankStatementsContent(
        viewState = model.viewStateFlow.collectAsState().value,
        onStatementSelected = model::goToBankStatement,
        onBackPressed = model::onBackPressed
    )
}

@Composable
private fun BankStatementsContent(
    viewState: ViewState,
    onStatementSelected: (I2gBankingBankStatementResponse.BankStatement) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Content is matched with is because it carries the statements list, while the other four
    // cases are compared as single values. Content and Empty use the regular top bar slot, and
    // Loading, Error and Offline use the overlaid bar.
    when (viewState) {
        ViewState.Loading -> BankStatementsLoading(onBackPressed)
        is ViewState.Content -> BankStatementsDisplay(viewState.statements, onStatementSelected, onBackPressed)
        ViewState.Empty -> BankStatementsEmpty(onBackPressed)
        ViewState.Error -> BankStatementsError(onBackPressed)
        ViewState.Offline -> BankStatementsOffline(onBackPressed)
    }
}

@Composable
private fun BankStatementMonthRow(
    statement: I2gBankingBankStatementResponse.BankStatement,
    onStatementSelected: (I2gBankingBankStatementResponse.BankStatement) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click modifier covers the whole column, so both the text and the divider respond to a
    // tap and pass back the same statement object.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(RebarTheme.colors.primaryBackgroundColor)
            .clickable { onStatementSelected(statement) },
    ) {
        // The period string is shown as it arrives, with no formatting here.
        Text(
            text = statement.period,
            modifier = Modifier.padding(
                horizontal = RebarTheme.spacing.default,
                vertical = RebarTheme.spacing.threeQuarter,
            ),
            style = RebarTheme.typography.body1,
        )
        Divider()
    }
}

@Composable
private fun BankStatementsDisplay(
    statements: List<I2gBankingBankStatementResponse.BankStatement>,
    onStatementSelected: (I2gBankingBankStatementResponse.BankStatement) -> Unit,
    onBackPressed: () -> Unit,
) {
    // With the non-overlapping bar, the Scaffold reserves space for it, and contentPadding pushes
    // the list below the bar.
    BankStatementsScaffold(overlappingTopBar = false, onBackPressed = onBackPressed) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .background(RebarTheme.colors.secondaryBackgroundColor),
        ) {
            // A single header item scrolls with the rows, with the description text first and the
            // section label under it.
            item {
                Column {
                    Column(modifier = Modifier.padding(top = RebarTheme.spacing.default)) {
                        Text(
                            text = stringResource(id = R.string.sync_statements_multi_description),
                            modifier = Modifier.padding(horizontal = RebarTheme.spacing.twoAndHalf),
                            style = RebarTheme.typography.body2,
                            color = RebarTheme.colors.secondaryTextColor,
                        )
                    }
                    StaticSectionLabel(text = stringResource(id = R.string.sync_statements_multi_headline))
                }
            }
            // No key is given, so rows are identified by position. An empty list leaves only the
            // header visible.
            items(
                items = statements,
                itemContent = { bankStatement ->
                    BankStatementMonthRow(
                        statement = bankStatement,
                        onStatementSelected = onStatementSelected,
                    )
                },
            )
        }
    }
}

@Composable
private fun BankStatementsEmpty(onBackPressed: () -> Unit) {
    // Nothing is drawn in the content slot, so this state shows only the top bar.
    BankStatementsScaffold(overlappingTopBar = false, onBackPressed = onBackPressed) {
    }
}

@Composable
private fun BankStatementsError(onBackPressed: () -> Unit) {
    // The content lambda ignores the padding and draws nothing, so only the bar inside the Box is
    // visible.
    BankStatementsScaffold(overlappingTopBar = true, onBackPressed = onBackPressed) {
    }
}

@Composable
private fun BankStatementsLoading(onBackPressed: () -> Unit) {
    BankStatementsScaffold(overlappingTopBar = true, onBackPressed = onBackPressed) {
    }
}

@Composable
private fun BankStatementsOffline(onBackPressed: () -> Unit) {
    BankStatementsScaffold(overlappingTopBar = true, onBackPressed = onBackPressed) {
    }
}

@Composable
private fun BankStatementsScaffold(
    overlappingTopBar: Boolean,
    onBackPressed: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // statusBarsPadding applies in both modes, so the top bar never sits under the status bar.
    Scaffold(
        modifier = Modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .statusBarsPadding(),
        topBar = {
            if (!overlappingTopBar) {
                // This slot stays empty in overlapping mode, so the Scaffold reserves no top bar
                // height there.
                BankStatementsTopBar(onBackPressed = onBackPressed)
            }
        },
    ) { contentPadding: PaddingValues ->
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // In overlapping mode, contentPadding carries no top bar height, so content starts at
            // the top and the bar is drawn over it.
            content(contentPadding)
            // Drawn after the content so it stays on top of it
            if (overlappingTopBar) {
                BankStatementsTopBar(onBackPressed = onBackPressed)
            }
        }
    }
}

@Composable
private fun BankStatementsTopBar(onBackPressed: () -> Unit) {
    // The title is left empty, so the bar shows only the back icon, which calls onBackPressed.
    TopAppBar(
        title = { },
        navigationIcon = {
            BackNavigationIcon(
                onClick = onBackPressed,
            )
        },
    )
}
