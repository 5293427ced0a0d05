/*
 * Composable route content that reads the valid-US-number flag from the navigation arguments and
 * passes it into the factory that builds the summary view model, then renders the summary page
 * with it.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.navigation.foundations.ComposeNavParams

internal val bankingOnboardingSummaryContent: @Composable (ComposeNavParams) -> Unit = { it: ComposeNavParams ->
    val isValidUsNumber = it.argument?.getBoolean(BankingOnboardingSummaryRoutes.ARG_IS_VALID_US_NUMBER) as Boolean
    val viewModelFactory: ViewModelProvider.Factory = BankingOnboardingSummaryViewModelFactory(isValidUsNumber)
    val summaryViewModel = viewModel<BankingOnboardingSummaryViewModel>(factory = viewModelFactory)
    BankingOnboardingSummaryPage(summaryViewModel)
}
